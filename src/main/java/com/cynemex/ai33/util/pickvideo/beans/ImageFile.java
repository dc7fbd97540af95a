/*
 * Carries one picture's path, folder name and selected flag, and can travel between components as
 * a Parcelable. The parcel constructor reads the fields in the order writeToParcel writes them,
 * with the flag stored as one byte.
 */
package com.cynemex.ai33.util.pickvideo.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of the media store: its file path and folder, and whether the picker has it
 * selected. Two ImageFiles are equal when their paths are.
 */
public class ImageFile implements Parcelable {

    private String path;
    private String bucketName;
    private boolean selected;

    public ImageFile() {
    }

    protected ImageFile(Parcel in) {
        path = in.readString();
        bucketName = in.readString();
        // Any non-zero byte reads back as selected.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the parcel constructor; changing one
        // without the other would shift every field.
        dest.writeString(path);
        dest.writeString(bucketName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageFile)) return false;
        // Neither the selected flag nor the folder name counts, so selected and unselected copies
        // of one file are equal. A file with a null path equals only itself.
        return path != null && path.equals(((ImageFile) o).path);
    }

    @Override
    public int hashCode() {
        // This agrees with equals: equal paths give equal hashes, and every file with a null path
        // hashes to 0.
        return path == null ? 0 : path.hashCode();
    }
}
