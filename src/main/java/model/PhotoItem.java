/*
 * Parcelable holder for one photo entry, carrying four strings between screens, for example as the
 * "extra_photo" intent extra.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live photo of the catalogue: a row of tb_photos or tb_favorite.
 */
public class PhotoItem implements Parcelable {

    public String created;

    public String thumbPath;

    public String originalPath;

    public String duration;

    public PhotoItem() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing either order without
     * the other mixes up the values.
     */
    protected PhotoItem(Parcel in) {
        created = in.readString();
        thumbPath = in.readString();
        originalPath = in.readString();
        duration = in.readString();
    }

    /**
     * The framework uses this creator to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<PhotoItem> CREATOR = new Creator<PhotoItem>() {
        @Override
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        @Override
        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(created);
        dest.writeString(thumbPath);
        dest.writeString(originalPath);
        dest.writeString(duration);
    }
}
