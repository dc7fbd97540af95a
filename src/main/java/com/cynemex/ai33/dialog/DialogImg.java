/*
 * Shows one image, loaded by Glide from imagePath, in a full-width transparent dialog; the path
 * must be set before showing, since createView reads it once when the view is made.
 */
package com.cynemex.ai33.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.duiyou.kailingte.R;
import com.mylhyl.circledialog.AbsBaseCircleDialog;

/**
 * Full-size look at one picture; a tap anywhere closes it.
 */
public class DialogImg extends AbsBaseCircleDialog {

    private String imagePath;

    public static DialogImg newInstance() {
        DialogImg dialog = new DialogImg();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setWidth(1f);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_img, viewGroup, false);
        ImageView imageView = view.findViewById(R.id.ivDialogImg);
        // Glide takes a file path or a URL string here; a path set after the view exists is not
        // picked up.
        Glide.with(context).load(imagePath).into(imageView);
        // The listener sits on the root, so a tap on the picture closes the dialog as well as a
        // tap around it.
        view.setOnClickListener(v -> dismiss());
        return view;
    }
}
