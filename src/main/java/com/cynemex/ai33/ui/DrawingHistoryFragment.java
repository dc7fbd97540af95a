/*
 * Shows one saved drawing record and lets the user save, share or delete its image. newInstance
 * packs the record and a type flag into the arguments, and initData reads them back; the record is
 * also written to saved state so that onCreate can restore it. saveImage decodes the image on the
 * io scheduler, writes a JPEG, stores the file in imageFile and hands the path to the main thread.
 * Later save or share clicks reuse that file while it still exists. Save subscriptions are
 * collected in a lazily created CompositeDisposable, which onDestroy disposes.
 */
package com.cynemex.ai33.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.cynemex.ai33.database.DrawBeanDao;
import com.cynemex.ai33.databinding.FragmentAiDrawingHistoryBinding;
import com.cynemex.ai33.dialog.PublicDialog;
import com.cynemex.ai33.entity.DrawBean;
import com.cynemex.ai33.entity.DrawingViewModel;
import com.cynemex.ai33.entity.EventRefresh;
import com.cynemex.ai33.entity.IDialogCallBack;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import v1.ClipboardHelper;
import v1.MediaUtil;
import v1.ToastUtil;

public class DrawingHistoryFragment extends BaseFragment<FragmentAiDrawingHistoryBinding> implements View.OnClickListener {

    /**
     * Record on display; it is replaced from the arguments only when they hold a non-null record,
     * and from saved state in onCreate.
     */
    public DrawBean drawBean;
    /**
     * Only the value 1 fills the view with the record's time and image and shows the bottom bar.
     * Any other value wires up just the back and action listeners.
     */
    public int drawType;

    public DrawingViewModel viewModel;
    public CompositeDisposable disposables;
    /**
     * Set by saveImage on the background thread. Once the file exists, save only reports its path
     * and share sends it directly, with no second decode.
     */
    public File imageFile;


    /**
     * The keys "drawBean" and "mType" must match the ones initData reads. A missing type falls
     * back to 0 there.
     */
    public static DrawingHistoryFragment newInstance(DrawBean drawBean, int fragmentType) {
        Bundle args = new Bundle();
        args.putParcelable("drawBean", drawBean);
        args.putInt("mType", fragmentType);
        DrawingHistoryFragment fragment = new DrawingHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ai_drawing_history;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            DrawBean drawBean = getArguments().getParcelable("drawBean");
            int fragmentType = getArguments().getInt("mType", 0);
            if (drawBean != null) {
                this.drawBean = drawBean;
            }
            this.drawType = fragmentType;
        }
        if (drawType == 1) {
            viewBinding.tvComplete.setOnClickListener(v -> {
                EventBus.getDefault().post(new EventRefresh(EventRefresh.TAG_CREATION));
                requireActivity().finish();
            });

            // A formatting failure is only logged, so the time text keeps its layout value.
            try {
                viewBinding.tvTime.setText(ClipboardHelper.formatTime(drawBean.getTime(), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Source precedence: a local path wins only if it is non-empty and the file exists;
            // otherwise the remote URL is used. For example, a path to a deleted file falls back
            // to the URL. The drawable resource is used only when both are empty, and an id of 0
            // leaves the layout's default image in place.
            String imagePath = drawBean.getImagePath();
            if (TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
                imagePath = drawBean.getImageUrl();
            }
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(this)
                        .load(imagePath)
                        .into(viewBinding.ivImage);
            } else {
                if (drawBean.getRes() != 0) {
                    viewBinding.ivImage.setImageResource(drawBean.getRes());
                }
            }
            viewBinding.llBottom.setVisibility(View.VISIBLE);
        }

        viewBinding.ivBack.setOnClickListener(v -> onBackClick(v));
        viewBinding.llSave.setOnClickListener(this);
        viewBinding.llShare.setOnClickListener(this);
        viewBinding.llDelete.setOnClickListener(this);
    }

    /**
     * Created on first use. After onDestroy nulls the field, a later call builds a fresh
     * container.
     */
    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    private void onBackClick(View v) {
        requireActivity().onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llSave) {
            // If an earlier save already produced the file, only its path is shown. Otherwise a
            // confirm dialog runs saveImage(true) from its ok callback.
            if (imageFile != null && imageFile.exists()) {
                ToastUtil.showToast(requireActivity(), "已保存 " + imageFile.getAbsolutePath());
                return;
            }

            PublicDialog publicDialog = PublicDialog.newInstance(21);
            publicDialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String content) {
                    saveImage(true);
                }
            });
            publicDialog.show(getChildFragmentManager(), "PublicDialog20");
        } else if (id == R.id.llShare) {
            // Shares the existing file. If there is none, saveImage(false) first writes a file and
            // then opens the share intent itself.
            if (imageFile != null && imageFile.exists()) {
                startActivity(IntentUtils.getShareImageIntent(imageFile));
            } else {
                saveImage(false);
            }
        } else if (id == R.id.llDelete) {
            PublicDialog publicDialog = PublicDialog.newInstance(20);
            publicDialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String content) {
                    // Runs only after the user confirms; the record is removed and the host
                    // activity closes.
                    DrawBeanDao.delete(drawBean);
                    ToastUtil.showToast(requireActivity(), "删除成功");
                    requireActivity().finish();
                }
            });
            publicDialog.show(getChildFragmentManager(), "PublicDialog20");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the copy that onSaveInstanceState stores under the same key.
            drawBean = savedInstanceState.getParcelable("drawBean");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing cancels a save that is still running, so its observer no longer touches
            // the fragment. Nulling the field lets getDisposables start over.
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from the view model cleanup is caught and logged, so view teardown carries
        // on.
        try {
            viewModel.deleteOSSFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("drawBean", drawBean);
    }

    @SuppressLint("CheckResult")
    public final void saveImage(final boolean saveOnly) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Uses the same source precedence as initData. An "http" prefix sends the image
                // through a network stream, and any other path is decoded as a file.
                String imagePath = drawBean.getImagePath();
                if (TextUtils.isEmpty(imagePath) || !(new File(imagePath).exists())) {
                    imagePath = drawBean.getImageUrl();
                }
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(imagePath)) {
                    if (imagePath.startsWith("http")) {
                        // try-with-resources closes the network stream after decoding.
                        try (InputStream inputStream = openUrlStream(imagePath)) {
                            bitmap = ImageUtils.getBitmap(inputStream);
                        }
                    } else {
                        bitmap = ImageUtils.getBitmap(imagePath);
                    }
                } else if (drawBean.getRes() != 0) {
                    bitmap = ImageUtils.getBitmap(drawBean.getRes());
                }
                // A new file is created on each call and replaces the one imageFile held before.
                imageFile = ClipboardHelper.createFile(requireActivity(), ".jpg", "IMG_");
                if (imageFile != null) {
                    boolean isSaveSuccess = ImageUtils.save(bitmap, imageFile.getAbsolutePath(), Bitmap.CompressFormat.JPEG);
                    // On success the file is passed to a media scan and its absolute path is
                    // emitted. On failure an error is emitted instead.
                    if (isSaveSuccess) {
                        MediaUtil.scanFile(getActivity(), imageFile.getAbsolutePath());
                        emitter.onNext(imageFile.getAbsolutePath());
                    } else {
                        emitter.onError(new Exception("保存失败"));
                    }
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("读取文件目录失败"));
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription lets onDestroy dispose it.
                getDisposables().add(d);
            }

            @Override
            public void onNext(String s) {
                LogUtils.d("lhp", s);
                if (!saveOnly) {
                    Intent shareIntent = IntentUtils.getShareImageIntent(s);
                    startActivity(shareIntent);
                } else {
                    Toast.makeText(getActivity(), "已保存 " + s, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Shows the exception's message, either from one of the exceptions created above
                // or from the decode or I/O calls.
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a GET with 5000 ms connect and read timeouts and returns the body stream only for HTTP
     * 200. Any other status, or an IOException, yields null. The caller must close the stream it
     * gets.
     */
    public static InputStream openUrlStream(String urlStr) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");

            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                return connection.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
