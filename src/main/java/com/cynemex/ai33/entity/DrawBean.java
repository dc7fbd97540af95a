/*
 * Carries one drawing between screens as a Parcelable and stores it as a Room row in table
 * drawBean. Room fills a bean through the public no-argument constructor and the public fields,
 * while Parcel rebuilds it through CREATOR and the protected parcel constructor. Getters and
 * setters touch the same public fields, so both styles of access see one state.
 */
package com.cynemex.ai33.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One drawing: the request the form builds (prompt, size, style, reference image) and, once the
 * task is done, the stored result (image url and local PNG path, time). It is also a row of the
 * draw-record store, keyed by id.
 */
@Entity(tableName = "drawBean")
public class DrawBean implements Parcelable {

    /**
     * Row key; 0 until the store has inserted the bean.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Each field below is both a Room column and a parcel entry; adding one means a matching read
     * and write at the same position in both parcel methods.
     */
    public String content;
    public String content2;
    /**
     * A text form kept beside the int width and height; nothing here keeps them in step, so
     * setWidth or setHeight changes only its own field.
     */
    public String widthBHeight;
    public int width;
    public int height;
    public int count;
    public String imagePath;
    public String imagePath2;
    public String imageUrl;
    public String imageUrl2;
    public float degree;
    public String ref_mode;
    public String interfaceType;
    public String style;
    public boolean mFlagAlphaChannel;
    public String title;
    public String task_id;
    public String request_id;
    public long time;
    public int res;

    /**
     * Room builds rows through this constructor; every field starts at its default (null, 0,
     * false) until set.
     */
    public DrawBean() {
    }

    @Ignore
    protected DrawBean(Parcel in) {
        // Reads must match writeToParcel in order and type; Parcel keeps no names, so reading
        // height before width would silently swap them.
        id = in.readLong();
        content = in.readString();
        content2 = in.readString();
        widthBHeight = in.readString();
        width = in.readInt();
        height = in.readInt();
        count = in.readInt();
        imagePath = in.readString();
        imagePath2 = in.readString();
        imageUrl = in.readString();
        imageUrl2 = in.readString();
        degree = in.readFloat();
        ref_mode = in.readString();
        interfaceType = in.readString();
        style = in.readString();
        // Stored as one byte: 1 for true, 0 for false; any nonzero byte reads as true.
        mFlagAlphaChannel = in.readByte() != 0;
        title = in.readString();
        task_id = in.readString();
        request_id = in.readString();
        time = in.readLong();
        res = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id travels too, so a bean with id 0, not yet inserted, keeps 0 after the trip and an
        // autogenerating insert still assigns it a new key.
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeString(content2);
        dest.writeString(widthBHeight);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(count);
        dest.writeString(imagePath);
        dest.writeString(imagePath2);
        dest.writeString(imageUrl);
        dest.writeString(imageUrl2);
        dest.writeFloat(degree);
        dest.writeString(ref_mode);
        dest.writeString(interfaceType);
        dest.writeString(style);
        dest.writeByte((byte) (mFlagAlphaChannel ? 1 : 0));
        dest.writeString(title);
        dest.writeString(task_id);
        dest.writeString(request_id);
        dest.writeLong(time);
        dest.writeInt(res);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Parcel needs this public static CREATOR to rebuild the bean, for example from an Intent
     * extra.
     */
    public static final Creator<DrawBean> CREATOR = new Creator<DrawBean>() {
        @Override
        public DrawBean createFromParcel(Parcel in) {
            return new DrawBean(in);
        }

        @Override
        public DrawBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable expects.
            return new DrawBean[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getWidthBHeight() {
        return widthBHeight;
    }

    public void setWidthBHeight(String widthBHeight) {
        this.widthBHeight = widthBHeight;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    public float getDegree() {
        return degree;
    }

    public void setDegree(float degree) {
        this.degree = degree;
    }

    public String getRef_mode() {
        return ref_mode;
    }

    public void setRef_mode(String ref_mode) {
        this.ref_mode = ref_mode;
    }

    public String getInterfaceType() {
        return interfaceType;
    }

    public void setInterfaceType(String interfaceType) {
        this.interfaceType = interfaceType;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean ismFlagAlphaChannel() {
        return mFlagAlphaChannel;
    }

    public void setmFlagAlphaChannel(boolean mFlagAlphaChannel) {
        this.mFlagAlphaChannel = mFlagAlphaChannel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRes() {
        return res;
    }
}
