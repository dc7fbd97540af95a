/*
 * Runs a pick-up-to-N word grid for setting dialogs: each subclass supplies the title, words, cap
 * and target list, and its factory must call setup(). createView seeds chosen from the target, the
 * adapter edits chosen on each tap, and only confirm copies chosen back. The answered flag lets at
 * most one result reach the callback per instance, so the "0" from onDismiss is dropped after a
 * confirm.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog of one advanced drawing setting (modifier, artist, viewpoint, shot, lighting): a
 * grid of words to choose from, up to a maximum. Confirm writes the choice into the setting's list
 * on MyApplication and answers "1"; closing it any other way answers "0" and leaves the list as it
 * was.
 */
public abstract class DialogHeightBase extends AbsBaseCircleDialog {

    public interface OnConfirmListener {
        void ok(String result);
    }

    /**
     * May stay null; answer() then records the outcome without telling anyone.
     */
    private OnConfirmListener callback;
    /**
     * Never cleared, so after the first answer this instance reports nothing more, even if shown
     * again.
     */
    private boolean answered;
    /**
     * Working copy of the selection; target() is untouched until confirm, which is what lets any
     * other close discard the taps.
     */
    private final List<String> chosen = new ArrayList<>();

    protected abstract String title();

    protected abstract String[] words();

    protected abstract int maxCount();

    /** The MyApplication list the choice goes to. */
    protected abstract List<String> target();

    protected void setup() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setWidth(1f);
        setGravity(Gravity.BOTTOM);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setCallback(OnConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_height, viewGroup, false);
        ((TextView) view.findViewById(R.id.tvHeightTitle)).setText(title());
        ((TextView) view.findViewById(R.id.tvHeightHint)).setText("最多选择" + maxCount() + "个");
        // Cleared so a recreated view starts from the stored list, not from earlier taps.
        chosen.clear();
        // Keeps stored words still found in words(), up to maxCount(); with a cap of 1 and two
        // known stored words only the first survives, and an unknown word is dropped.
        for (String word : target()) {
            for (String w : words()) if (w.equals(word) && chosen.size() < maxCount()) chosen.add(word);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rvHeightWords);
        // Three columns: nine words fill three rows, twelve fill four.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new WordAdapter(context));
        view.findViewById(R.id.tvHeightCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvHeightConfirm).setOnClickListener(v -> {
            // An empty selection gets a toast and the dialog stays open, so confirm never empties
            // target().
            if (chosen.isEmpty()) {
                Toast.makeText(context, "请选择" + title(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Replaced in place, so any holder of the same list object sees the new contents.
            target().clear();
            target().addAll(chosen);
            // Answered before dismiss, so the answer("0") from onDismiss is ignored.
            answer("1");
            dismiss();
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every close, confirm included; the answered flag decides whether "0" is sent.
        super.onDismiss(dialog);
        answer("0");
    }

    private void answer(String result) {
        if (answered) return;
        answered = true;
        if (callback != null) callback.ok(result);
    }

    private class WordAdapter extends RecyclerView.Adapter<WordAdapter.Holder> {
        private final Context context;

        WordAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_height_word, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String word = words()[position];
            boolean selected = chosen.contains(word);
            holder.word.setText(word);
            holder.word.setBackgroundResource(selected ? R.drawable.selected_027bfc_btn6dp : R.drawable.selected_131822_btn6dp);
            holder.word.setTextColor(selected ? Color.WHITE : Color.parseColor("#7F838E"));
            holder.word.setOnClickListener(v -> {
                // A tap on a chosen word removes it; below the cap it adds; at a cap of 1 it
                // swaps, so single-choice grids never block; at a larger cap, such as 3 with three
                // chosen, it toasts and returns without redrawing.
                if (chosen.contains(word)) {
                    chosen.remove(word);
                } else if (chosen.size() < maxCount()) {
                    chosen.add(word);
                } else if (maxCount() == 1) {
                    chosen.clear();
                    chosen.add(word);
                } else {
                    Toast.makeText(context, "最多选择" + maxCount() + "个", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Redraws every cell, so a swapped-out word loses its highlight too.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return words().length;
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView word;

            Holder(View view) {
                super(view);
                word = view.findViewById(R.id.tvWord);
            }
        }
    }
}
