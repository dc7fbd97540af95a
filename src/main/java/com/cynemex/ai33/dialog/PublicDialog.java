/*
 * Builds a yes/no confirmation dialog whose message, button labels and click handlers are chosen
 * by a number kept in a static field. A factory method stores that number and returns a configured
 * instance. Later, createView inflates the layout and lets the number pick one branch. Branches
 * that return early wire their own handler pair, and the rest share the default pair at the end.
 * Confirm handlers report "1" through callback, except the mode 6 listener variant, which goes to
 * callback2. Cancel handlers other than that variant only dismiss, so callback must be set before
 * a confirm click is possible.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.cynemex.ai33.entity.IDialogCallBack;
import com.cynemex.ai33.entity.IDialogCallBack2;

public class PublicDialog extends AbsBaseCircleDialog {

    //------------------------CallBack------------------------//
    public IDialogCallBack callback;
    /**
     * Read only by mode 6, and only at view-build time, so it must be assigned before the view is
     * created for the listener variant to be wired.
     */
    public IDialogCallBack2 callback2;

    /**
     * Static, so every instance shares it: a dialog renders whichever mode was stored last before
     * its view is built. For example, newInstance(5) then newInstance(12) before the first view is
     * built makes both render mode 12.
     */
    public static int mode;

    private void onConfirmDownloadImage(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelDownloadImage(View view) {
        dismiss();
    }

    private void onConfirmDeleteWork(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelDeleteWork(View view) {
        dismiss();
    }

    /**
     * Cancel handlers in the dedicated branches only dismiss; callback is never told about a
     * cancel.
     */
    private void onCancelVipUnlock(View view) {
        dismiss();
    }

    private void onConfirmVipUnlock(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelRemoveContext(View view) {
        dismiss();
    }

    private void onConfirmRemoveContext(View view) {
        dismiss();
        callback.ok("1");
    }

    /**
     * Unlike most confirm handlers, this one runs the callback before dismiss is requested.
     */
    private void onConfirmLogout(View view) {
        //退出账户
        callback.ok("1");
        dismiss();
    }

    private void onCancelLogoutPrompt(View view) {
        //继续使用
        dismiss();
    }

    private void onCancelClearRecordsPlain(View view) {
        dismiss();
    }

    private void onConfirmClearRecordsPlain(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelDeleteAll(View view) {
        //取消删除所有记录
        dismiss();
    }

    private void onConfirmDeleteAll(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelClearRecords(View view) {
        dismiss();
    }

    private void onConfirmClearRecords(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelAbandon(View view) {
        dismiss();
    }

    private void onConfirmAbandon(View view) {
        dismiss();
        callback.ok("1");
    }
    
    /**
     * Shared confirm for every fall-through mode; like logout, it reports "1" before dismiss is
     * requested.
     */
    private void onConfirmDefault(View view) {
        //默认的单击确认事件
        callback.ok("1");
        dismiss();
    }

    private void onCancelDefault(View view) {
        //默认的单击取消事件
        dismiss();
    }

    private void onCancelClearAll(View view) {
        dismiss();
    }

    private void onConfirmClearAll(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelDeleteRecord(View view) {
        dismiss();
    }

    private void onConfirmDeleteRecord(View view) {
        dismiss();
        callback.ok("1");
    }

    private void onCancelDeleteItem(View view) {
        dismiss();
    }

    private void onConfirmDeleteItem(View view) {
        dismiss();
        callback.ok("1");
    }

    /**
     * Wired only for mode 6 when callback2 was set at view-build time; it forwards the cancel to
     * callback2.
     */
    private void onCancelAbandonWithListener(View view) {
        dismiss();
        callback2.cancel();
    }

    /**
     * Passes an empty string, not the "1" that the callback-based confirm handlers pass.
     */
    private void onConfirmAbandonWithListener(View view) {
        dismiss();
        callback2.ok("");
    }

    /**
     * Returns this, so it can chain directly off newInstance.
     */
    public PublicDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the returned view is the inflated root, not parent.
        View v = inflater.inflate(R.layout.dialog_public, parent, false);

        TextView tvCancel = v.findViewById(R.id.tvnoclicks);
        TextView tvText = v.findViewById(R.id.tvContext);
        TextView tvConfirm = v.findViewById(R.id.tvClickYes);

        // Branches that end in return wire their own listeners; the others only set texts and fall
        // through to the default pair. Modes 1, 3, 7, 9, 13, 15, 16, 17, 18, 23, 24 and 91 fall
        // through, as does any number with no branch, which keeps the layout's own texts.
        if (mode == 1) {
            //删除收藏
            tvText.setText("是否删除收藏记录？");
            tvConfirm.setText("是");
            tvCancel.setText("否 ");
        } else if (mode == 2) {
            //退出应用
            tvText.setText("是否退出应用？");
            tvConfirm.setText("退出");
            tvCancel.setText("取消");
            tvCancel.setOnClickListener(this::onCancelExit);
            tvConfirm.setOnClickListener(this::onConfirmExit);
            return v;
        } else if (mode == 3) {
            tvText.setText("你还未同意并勾选用户协议 ！");
            tvConfirm.setText("知道了");
            // Hiding cancel leaves a single acknowledgement button, although the hidden view still
            // gets the default cancel listener below.
            tvCancel.setVisibility(View.GONE);
        } else if (mode == 4) {
            //注销账号
            tvText.setText("是否确定注销该账号？\n注销后将会清除该账号所有数据！");
            tvConfirm.setText("是");
            tvCancel.setText("否");
            tvCancel.setOnClickListener(this::onCancelUnregister);
            tvConfirm.setOnClickListener(this::onConfirmUnregister);
            return v;
        } else if (mode == 5) {
            tvText.setText("是否清空所有记录？");
            tvConfirm.setText("删除");
            tvCancel.setText("暂不");
            tvCancel.setOnClickListener(this::onCancelClearAll);
            tvConfirm.setOnClickListener(this::onConfirmClearAll);
            return v;
        } else if (mode == 6) {
            tvText.setText("退出页面，即放弃本次操作");
            tvConfirm.setText("是");
            tvCancel.setText("否 ");
            // callback2 is checked now, when the view is built, so setCallback2 has to be called
            // before this point; otherwise the plain pair reports through callback.
            if (callback2 != null) {
                tvConfirm.setOnClickListener(this::onConfirmAbandonWithListener);
                tvCancel.setOnClickListener(this::onCancelAbandonWithListener);
            } else {
                tvCancel.setOnClickListener(this::onCancelAbandon);
                tvConfirm.setOnClickListener(this::onConfirmAbandon);
            }
            return v;
        } else if (mode == 7) {
            tvText.setText("还未登录，是否立即登录？");
            tvConfirm.setText("去登录");
            tvCancel.setText("返回");
        } else if (mode == 8) {
            tvText.setText("是否清空所有记录？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
            tvCancel.setOnClickListener(this::onCancelClearRecords);
            tvConfirm.setOnClickListener(this::onConfirmClearRecords);
            return v;
        } else if (mode == 9) {
            tvText.setText("删除后不能恢复，是否删除此智能体？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
        } else if (mode == 10) {
            tvText.setText("是否清空所有记录？");
            tvConfirm.setText("删除");
            tvCancel.setText("暂不");
            tvCancel.setOnClickListener(this::onCancelDeleteAll);
            tvConfirm.setOnClickListener(this::onConfirmDeleteAll);
            return v;
        } else if (mode == 11) {
            tvText.setText("是否清空所有记录");
            tvConfirm.setText("删除");
            tvCancel.setText("暂不");
            tvCancel.setOnClickListener(this::onCancelClearRecordsPlain);
            tvConfirm.setOnClickListener(this::onConfirmClearRecordsPlain);
            return v;
        } else if (mode == 12) {
            tvText.setText("是否退出账户？");
            tvConfirm.setText("退出账号");
            tvCancel.setText("继续使用");
            tvCancel.setOnClickListener(this::onCancelLogoutPrompt);
            tvConfirm.setOnClickListener(this::onConfirmLogout);
            return v;
        } else if (mode == 13) {
            tvText.setText("保存和导出文件需要文件存储权限，是否现在去获取？");
            tvConfirm.setText("是");
            tvCancel.setText("否 ");
        } else if (mode == 14) {
            tvText.setText("是否删除上下文关联？");
            tvConfirm.setText("删除");
            tvCancel.setText("暂不");
            tvCancel.setOnClickListener(this::onCancelRemoveContext);
            tvConfirm.setOnClickListener(this::onConfirmRemoveContext);
            return v;
        } else if (mode == 15) {
            tvText.setText("获得文件存储权限才可以正常访问相册图片，请授予存储权限~");
            tvConfirm.setText("获取权限");
            tvCancel.setText("取消");
        } else if (mode == 16) {
            tvText.setText("您创建的提示词有不当词汇，请修改后再使用！");
            tvConfirm.setText("去修改");
            tvCancel.setText("取消");
        } else if (mode == 17) {
            // Only the message changes; both button labels stay as inflated from the layout, and
            // the default pair handles the clicks.
            tvText.setText("未创建完成，是否放弃创建？");
        } else if (mode == 18) {
            tvText.setText("是否放弃本次操作？");
        } else if (mode == 19) {
            tvText.setText("此操作为VIP会员专享，请\n先解锁VIP会员！");
            tvConfirm.setText("解锁VIP");
            tvCancel.setText("取消");
            tvCancel.setOnClickListener(this::onCancelVipUnlock);
            tvConfirm.setOnClickListener(this::onConfirmVipUnlock);
            return v;
        } else if (mode == 20) {
            //删除作品
            tvText.setText("确认删除该作品吗？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
            tvCancel.setOnClickListener(this::onCancelDeleteWork);
            tvConfirm.setOnClickListener(this::onConfirmDeleteWork);
            return v;
        } else if (mode == 21) {
            tvText.setText("确定下载此图片吗？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
            tvCancel.setOnClickListener(this::onCancelDownloadImage);
            tvConfirm.setOnClickListener(this::onConfirmDownloadImage);
            return v;
        } else if (mode == 22) {
            tvText.setText("是否确认删除记录？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
            tvCancel.setOnClickListener(this::onCancelDeleteRecord);
            tvConfirm.setOnClickListener(this::onConfirmDeleteRecord);
            return v;
        } else if (mode == 23) {
            tvText.setText("是否清空该记录？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
        } else if (mode == 24) {
            tvText.setText("导入文件需要文件存储权限，是否现在去获取？");
            tvConfirm.setText("是");
            tvCancel.setText("否 ");
        } else if (mode == 91) {
            tvText.setText("是否删除此对话？");
            tvConfirm.setText("是");
            tvCancel.setText("否");
        } else if (mode == 102) {
            tvText.setText("是否删除该记录？");
            tvConfirm.setText("删除");
            tvCancel.setText("暂不");
            tvCancel.setOnClickListener(this::onCancelDeleteItem);
            tvConfirm.setOnClickListener(this::onConfirmDeleteItem);
            return v;
        } else if (mode == 156) {
            tvText.setText("是否清空所有对话记录？");
            tvConfirm.setText("删除");
            tvCancel.setText("暂不");
            tvCancel.setOnClickListener(this::onCancelClearDialogs);
            tvConfirm.setOnClickListener(this::onConfirmClearDialogs);
            return v;
        }

        // Reached by every branch that did not return: confirm reports "1" through callback and
        // cancel only dismisses.
        tvConfirm.setOnClickListener(this::onConfirmDefault);
        tvCancel.setOnClickListener(this::onCancelDefault);
        return v;
    }

    private void onCancelClearDialogs(View view) {
        dismiss();
    }

    /**
     * Used only by mode 156.
     */
    private void onConfirmClearDialogs(View view) {
        dismiss();
        callback.ok("1");
    }

    /**
     * Sets the shared mode before the dialog exists, so this mode is in effect when the view is
     * built. Also makes the dialog cancellable, sets the width to 0.8 of the screen and a fully
     * transparent background.
     */
    public static PublicDialog newInstance(int newMode) {
        mode = newMode;
        PublicDialog dialog = new PublicDialog();
        dialog.setCancelable(true);
        // A touch outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setWidth(0.8f);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    /**
     * Configures the dialog like newInstance and stores the mode into the shared static field
     * before the instance is constructed.
     */
    public static PublicDialog newInstanceWithMessage(int newMode, String message) {
        mode = newMode;
        PublicDialog dialog = new PublicDialog();
        dialog.setWidth(0.8f);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    private void onCancelExit(View view) {
        dismiss();
    }

    /**
     * Used only by mode 2; it dismisses, then reports "1" through callback.
     */
    private void onConfirmExit(View view) {
        dismiss();
        callback.ok("1");
    }

    /**
     * Unlike setCallback this returns nothing, so it cannot be chained; it must run before the
     * view is built for mode 6 to pick the listener variant.
     */
    public void setCallback2(IDialogCallBack2 callback2) {
        this.callback2 = callback2;
    }

    private void onCancelUnregister(View view) {
        dismiss();
    }

    private void onConfirmUnregister(View view) {
        dismiss();
        callback.ok("1");

    }
}
