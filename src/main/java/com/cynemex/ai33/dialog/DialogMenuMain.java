/*
 * Shows a dialog listing fourteen fixed Chinese text prompts in a RecyclerView and reports the
 * chosen one to a MenuCallback. The list adapter reports taps through its own MenuCallback, which
 * only writes the static selectedIndex. The confirm button (tvClick) later reads that field and
 * forwards it to the caller's callback. Because selectedIndex is static it is shared by every
 * instance, and newInstance resets it to 0 so each new menu starts on the first prompt. A second
 * button dismisses and sends ok("2"), and tvPrimary just closes the dialog.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai33.ui.adapter.StrAdapter;

import java.util.ArrayList;
import java.util.List;

public class DialogMenuMain extends AbsBaseCircleDialog {

    /**
     * Must be set through setCallback before the user presses tvClick or tvClickMSC, since both
     * click handlers call it without a null check.
     */
    public MenuCallback callback;

    public static int selectedIndex;

    /**
     * The index argument is not read; the starting selection is always 0.
     */
    public static DialogMenuMain newInstance(int index) {
        selectedIndex = 0;
        DialogMenuMain menu = new DialogMenuMain();
        menu.setCancelable(true);
        menu.setCanceledOnTouchOutside(false);
        menu.setWidth(0.8f);
        menu.setBackgroundColor(Color.TRANSPARENT);
        return menu;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_menu_main, viewGroup, false);

        List<String> strings = new ArrayList<>();
        strings.add("黑神话：悟空");
        strings.add("长头发的女孩，好看的五官，穿着时髦");
        strings.add("好看的风景，画面内有多种元素");
        strings.add("阳光明媚的海滩，海浪拍岸，有印象主义风格");
        strings.add("一个好看的花园，有油画风格");
        strings.add("樱桃树上长满了樱桃，干净的画面背景");
        strings.add("插画风金发的女孩，穿着好看裙子，戴着饰品");
        strings.add("一张好看绚丽的黑寡妇的连环画");
        strings.add("画一条中国金龙盘旋在云端");
        strings.add("知性的都市女子的二次元风格肖像写真");
        strings.add("抽象艺术版画，有地球，太空，星星等元素");
        strings.add("有禅意的雪景和建筑");
        strings.add("粉红色的云朵，有棉花糖的感觉");
        strings.add("CG感觉的阳光帅气的男孩，有电影质感");
        // The adapter receives the current selectedIndex once, at view creation, as its starting
        // selection.
        StrAdapter strAdapter = new StrAdapter(context, strings, selectedIndex);
        strAdapter.setCallback(new MenuCallback() {
            @Override
            public void onItemSelected(int position) {
                selectedIndex = position;
            }

            @Override
            public void ok(String action) {
            }
        });

        view.findViewById(R.id.tvClickMSC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                callback.ok("2");
            }
        });

        view.findViewById(R.id.tvClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position last stored by the adapter's callback, or 0 if nothing was
                // stored since newInstance.
                callback.onItemSelected(selectedIndex);
                dismiss();
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(strAdapter);

        view.findViewById(R.id.tvPrimary).setOnClickListener(v -> dismissDialog(v));
        return view;
    }

    private void dismissDialog(View v) {
        this.dismiss();
    }

    public interface MenuCallback {

        void onItemSelected(int position);

        void ok(String action);
    }
}
