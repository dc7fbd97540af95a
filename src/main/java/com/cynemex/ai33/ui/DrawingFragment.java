/*
 * Shows one AI drawing, either an existing image (type 1) or a new one generated from the passed
 * bean. For generation, initData builds a DrawingViewModel with success and error callbacks, and
 * startGenerate puts the screen into its loading state. The callbacks swap the visible panels and
 * hand results to showImages, which displays the first image and keeps the whole list. Save and
 * share call exportImages, which tries to write each kept image to a PNG file on the io scheduler
 * and reports back on the main thread. The destroyed flag and the disposable container stop late
 * callbacks and exports after onDestroy.
 */
package com.cynemex.ai33.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.cynemex.ai33.databinding.FragmentAiDrawingResultBinding;
import com.cynemex.ai33.database.DrawDatabase;
import com.cynemex.ai33.dialog.PublicDialog;
import com.cynemex.ai33.entity.DrawBean;
import com.cynemex.ai33.entity.DrawingViewModel;
import com.cynemex.ai33.entity.EventRefresh;
import com.cynemex.ai33.entity.IDialogCallBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import v1.ClipboardHelper;
import v1.MediaUtil;
import v1.ToastUtil;

public class DrawingFragment extends BaseFragment<FragmentAiDrawingResultBinding> implements View.OnClickListener {
    public DrawingViewModel drawingViewModel;
    /**
     * Holds the last image file created by exportImages. Once that file exists, Save only reports
     * its path and Share sends it directly instead of exporting again.
     */
    public File savedFile;
    /**
     * Holds the images last given to showImages, so exportImages can write every one of them. It
     * stays null until showImages receives a non-empty list.
     */
    public List<DrawBean> drawBeans;
    public DrawBean drawBean;
    public CompositeDisposable disposables;
    public int drawType;
    public String drawName;
    /**
     * Set in onDestroy and checked first by both view-model callbacks, so a result arriving after
     * teardown returns before touching any view.
     */
    public boolean destroyed;

    /**
     * The type is stored under the key mType, not the activity's extra key type. initData reads it
     * back with 0 as the default.
     */
    public static DrawingFragment newInstance(DrawBean drawBean, int type, String name) {
        Bundle args = new Bundle();
        args.putParcelable("drawBean", drawBean);
        args.putInt("mType", type);
        args.putString("mName", name);
        DrawingFragment fragment = new DrawingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            DrawBean drawBeanParcelable = getArguments().getParcelable("drawBean");
            // A null bean in the arguments leaves whatever drawBean already holds.
            if (drawBeanParcelable != null) {
                drawBean = drawBeanParcelable;
            }
            drawType = getArguments().getInt("mType", 0);
            drawName = getArguments().getString("mName");
        }
        viewBinding.tvName.setText(drawName);
        // Type 1 shows an existing image: only the share and action panels are visible, and the
        // single bean goes straight to showImages with no view model. Any other type builds the
        // view model and starts generating at once.
        if (drawType == 1) {
            viewBinding.tvFinish.setVisibility(View.GONE);
            viewBinding.llLoading.setVisibility(View.GONE);
            viewBinding.llError.setVisibility(View.GONE);
            viewBinding.tvTime.setVisibility(View.GONE);
            viewBinding.llShare.setVisibility(View.VISIBLE);
            viewBinding.llActions.setVisibility(View.VISIBLE);

            List<DrawBean> drawBeans = new ArrayList<>();
            drawBeans.add(drawBean);
            showImages(drawBeans);
        } else {
            //开始生成
            try {
                viewBinding.tvTime.setText(ClipboardHelper.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success, DRAWING_DONE is posted on the event bus before the panels switch to the
            // finished state. Hiding llLoading makes isGenerating false, so tvFinish, now labelled
            // as done, leaves without a prompt.
            drawingViewModel = new DrawingViewModel(new DrawingViewModel.SingleLiveEvent() {
                @Override
                public void callback(List<DrawBean> results) {
                    try {
                        if (destroyed) {
                            return;
                        }
                        EventBus.getDefault().post(new EventRefresh(EventRefresh.DRAWING_DONE));
                        viewBinding.tvFinish.setText("完成");
                        viewBinding.llError.setVisibility(View.GONE);
                        viewBinding.llLoading.setVisibility(View.GONE);
                        viewBinding.tvFinish.setVisibility(View.VISIBLE);
                        viewBinding.tvTime.setText(ClipboardHelper.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                        viewBinding.tvTime.setVisibility(View.VISIBLE);
                        viewBinding.llShare.setVisibility(View.VISIBLE);
                        viewBinding.llActions.setVisibility(View.VISIBLE);
                        showImages(results);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new DrawingViewModel.SingleLiveEvent2() {
                // On failure, the error panel shows the message. llActions becomes INVISIBLE
                // rather than GONE, so it keeps its space in the layout.
                @Override
                public void callbackError(String errorMessage) {
                    try {
                        if (destroyed) {
                            return;
                        }
                        viewBinding.tvTime.setVisibility(View.GONE);
                        viewBinding.llShare.setVisibility(View.GONE);
                        viewBinding.llError.setVisibility(View.VISIBLE);
                        viewBinding.llLoading.setVisibility(View.GONE);
                        viewBinding.tvFinish.setVisibility(View.GONE);
                        viewBinding.llActions.setVisibility(View.INVISIBLE);
                        viewBinding.tvError.setText(errorMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The cancel flag is cleared before the first request; onDestroy sets it back to true.
            drawingViewModel.mFlagIsCancel = false;
            startGenerate();
        }
        // The back arrow goes through the activity's onBackPressed, so the generation check and
        // exit dialog apply to it too.
        viewBinding.ivBack.setOnClickListener(this::goBack);
        viewBinding.tvAgain.setOnClickListener(this);
        viewBinding.tvFinish.setOnClickListener(this);
        viewBinding.llSave.setOnClickListener(this);
        viewBinding.llShare.setOnClickListener(this);
        viewBinding.llDelete.setOnClickListener(this);
    }

    /**
     * Created lazily so exportImages can register its subscription. onDestroy nulls the container,
     * so a later call gets a fresh one.
     */
    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    private void goBack(View view) {
        requireActivity().onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llDelete:
                PublicDialog deleteDialog = PublicDialog.newInstance(20);
                deleteDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        // Removes the shown bean from the database, then closes the whole activity
                        // rather than just this fragment.
                        DrawDatabase.delete(drawBean);
                        ToastUtil.show(requireActivity(), "删除成功");
                        requireActivity().finish();
                    }
                });
                deleteDialog.show(getChildFragmentManager(), "PublicDialog20");
                break;
            case R.id.llSave:
                // A file from an earlier export is reported instead of being saved again.
                if (savedFile != null && savedFile.exists()) {
                    ToastUtil.show(requireActivity(), "已保存 " + savedFile.getAbsolutePath());
                    return;
                }
                PublicDialog saveDialog = PublicDialog.newInstance(21);
                saveDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        exportImages(true);
                    }
                });
                saveDialog.show(getChildFragmentManager(), "PublicDialog20");
                break;
            case R.id.llShare:
                // Share reuses the exported file when it exists. Otherwise exportImages(false)
                // writes the images first and then shares the first one saved.
                if (savedFile != null && savedFile.exists()) {
                    startActivity(IntentUtils.getShareImageIntent(savedFile));
                } else {
                    exportImages(false);
                }
                break;
            case R.id.tvAgain:
                //重新生成
                startGenerate();
                break;
            case R.id.tvFinish:
                // Uses the activity's back handling. While generating, this button reads as a stop
                // button and brings up the exit prompt; after completion it simply leaves.
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here so a recreated instance starts live. The bean saved in onSaveInstanceState
        // replaces the one held before recreation.
        destroyed = false;
        if (savedInstanceState != null) {
            drawBean = savedInstanceState.getParcelable("drawBean");
        }
    }

    @Override
    public void onDestroy() {
        // destroyed is set before super.onDestroy so any later callback returns early; the view
        // model's cancel flag is set as well.
        destroyed = true;
        if (drawingViewModel != null) {
            drawingViewModel.mFlagIsCancel = true;
        }
        super.onDestroy();
        // Disposing stops delivery from any export still running, so its observer no longer toasts
        // or starts a share. Nulling the field lets getDisposables build a new container.
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
            disposables = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any exception from deleteOSSFile is caught and printed, so view teardown continues.
        try {
            drawingViewModel.deleteOSSFile();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the bean is stored here; type and name are read from the fragment arguments again.
        outState.putParcelable("drawBean", drawBean);
    }

    /**
     * Only the first item is displayed, using imagePath first and imageUrl as the fallback, while
     * the whole list is kept for export. A null or empty list changes nothing. A first item with
     * neither value still replaces the list but loads no image.
     */
    public final void showImages(List<DrawBean> list) {
        if (list != null && list.size() > 0) {
            drawBeans = list;
            String showUrl = list.get(0).getImagePath();
            if (TextUtils.isEmpty(showUrl)) {
                showUrl = list.get(0).getImageUrl();
            }
            if (!TextUtils.isEmpty(showUrl)) {
                Glide.with(requireActivity()).load(showUrl).into(viewBinding.ivImage);
            }
        }
    }

    /**
     * True only while the loading panel is visible, meaning generation is still running.
     */
    public boolean isGenerating() {
        return viewBinding.llLoading.getVisibility() == View.VISIBLE;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_ai_drawing_result;
    }

    /**
     * Visible llLoading is what isGenerating reports, so from here a back press asks for
     * confirmation until a callback hides it. tvFinish is relabelled as a stop button, and the
     * share and action panels are hidden.
     */
    public final void startGenerate() {
        viewBinding.tvTime.setVisibility(View.GONE);
        viewBinding.llShare.setVisibility(View.GONE);
        viewBinding.tvFinish.setVisibility(View.VISIBLE);
        viewBinding.tvFinish.setText("停止本次生成");
        viewBinding.llActions.setVisibility(View.INVISIBLE);
        viewBinding.llError.setVisibility(View.GONE);
        viewBinding.llLoading.setVisibility(View.VISIBLE);
        drawingViewModel.accessAIImage(drawBean);
    }

    /**
     * isSave true only toasts the first saved path; false opens a share intent for the first saved
     * image. Example: with three images where the second fails to save, onNext gets two paths and
     * then onError shows the failure message as a toast.
     */
    public final void exportImages(boolean isSave) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
                  @Override
                  public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                      List<String> savedPaths = new ArrayList<>();
                      Exception error = null;
                      if (drawBeans != null && drawBeans.size() > 0) {
                          Bitmap bitmap = null;
                          for (int i = 0; i < drawBeans.size(); i++) {
                              DrawBean drawBean = drawBeans.get(i);
                              String showUrl = drawBean.getImagePath();
                              // A local path is used only if its file still exists; otherwise the
                              // remote URL is tried.
                              if (TextUtils.isEmpty(showUrl) || !new File(showUrl).exists()) {
                                  showUrl = drawBean.getImageUrl();
                              }
                              if (!TextUtils.isEmpty(showUrl)) {
                                  // Values starting with http are read from a stream that
                                  // try-with-resources closes; anything else is decoded from a
                                  // file path. An exception thrown here ends subscribe and reaches
                                  // onError through Observable.create.
                                  if (showUrl.startsWith("http")) {
                                      try (InputStream in = ClipboardHelper.openUrlStream(showUrl)) {
                                          bitmap = ImageUtils.getBitmap(in);
                                      }
                                  } else {
                                      bitmap = ImageUtils.getBitmap(showUrl);
                                  }
                              }
                              // Each image gets its own new PNG file with the IMG_ prefix.
                              // savedFile is replaced on every pass, so it ends on the last file
                              // created.
                              savedFile = ClipboardHelper.createImageFile(requireActivity(), ".png", "IMG_");
                              if (savedFile != null) {
                                  String path = savedFile.getAbsolutePath();
                                  if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG)) {
                                      MediaUtil.scanFile(getActivity(), path);
                                      savedPaths.add(path);
                                  } else {
                                      // Only the last failure is kept, since each one overwrites
                                      // the previous, and the loop goes on with the remaining
                                      // images.
                                      error = new Exception("保存失败");
                                  }
                              } else {
                                  error = new Exception("读取文件目录失败");
                              }
                          }
                      }
                      // The list holds only the images that were saved successfully. A failure
                      // is signalled once, after them, in place of completion (observeOn delays
                      // it behind the list).
                      if (!savedPaths.isEmpty()) emitter.onNext(savedPaths);
                      if (error != null) emitter.onError(error);
                      else emitter.onComplete();
                  }
              }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true).subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onDestroy dispose it.
                        getDisposables().add(d);
                    }

                    @Override
                    public void onNext(List<String> savedPaths) {
                        LogUtils.d("dev", savedPaths);
                        if (!isSave) {
                            List<File> files = new ArrayList<>();
                            for (int i = 0; i < savedPaths.size(); i++) {
                                files.add(new File(savedPaths.get(i)));
                            }
                            // files.get(0) requires at least one saved image, which every list
                            // passed here holds.
                            startActivity(IntentUtils.getShareImageIntent(files.get(0).getAbsolutePath()));
                        }else{
                            if (!savedPaths.isEmpty()) {
                                ToastUtil.show(requireActivity(), "已保存 " + savedPaths.get(0));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is the one built in subscribe, or that of any exception
                        // thrown there.
                        ToastUtil.show(requireActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
