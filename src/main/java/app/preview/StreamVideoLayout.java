/*
 * Immutable value holding a video's width, height and rotation together with the left, bottom,
 * width and height of the view that shows it. Equality, hashing and the string form each cover all
 * seven fields.
 */
package app.preview;

/**
 * Size and rotation of a stream's video together with where and how large the
 * view showing it is.
 */
public final class StreamVideoLayout {
    /**
     * All fields are final and set only by the constructor, so equals and hashCode stay stable for
     * the life of an instance.
     */
    public final int width;
    public final int height;
    public final int rotation;
    public final int left;
    public final int bottom;
    public final int viewWidth;
    public final int viewHeight;

    public StreamVideoLayout(int width, int height, int rotation, int left, int bottom, int viewWidth, int viewHeight) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.left = left;
        this.bottom = bottom;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /**
     * Two layouts are equal only when all seven ints match; any other type, including null, gives
     * false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamVideoLayout)) return false;
        StreamVideoLayout other = (StreamVideoLayout) o;
        if (this.width != other.width) return false;
        if (this.height != other.height) return false;
        if (this.rotation != other.rotation) return false;
        if (this.left != other.left) return false;
        if (this.bottom != other.bottom) return false;
        if (this.viewWidth != other.viewWidth) return false;
        return this.viewHeight == other.viewHeight;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash with multiplier 31 over the fields in declaration order, where
        // Integer.hashCode is the int itself. Example: width 2 and all others 0 gives 2*31^6 =
        // 1775007362. Larger values wrap silently on int overflow.
        int result = Integer.hashCode(this.width) * 31;
        result = (Integer.hashCode(this.height) + result) * 31;
        result = (Integer.hashCode(this.rotation) + result) * 31;
        result = (Integer.hashCode(this.left) + result) * 31;
        result = (Integer.hashCode(this.bottom) + result) * 31;
        result = (Integer.hashCode(this.viewWidth) + result) * 31;
        return Integer.hashCode(this.viewHeight) + result;
    }

    @Override
    public final String toString() {
        // Produces every field as name=value, e.g. StreamVideoLayout(width=1280, height=720,
        // rotation=0, left=0, bottom=0, viewWidth=640, viewHeight=360).
        StringBuilder builder = new StringBuilder("StreamVideoLayout(width=").append(this.width).append(", height=").append(this.height).append(", rotation=");
        builder.append(this.rotation).append(", left=").append(this.left).append(", bottom=");
        builder.append(this.bottom).append(", viewWidth=").append(this.viewWidth).append(", viewHeight=");
        return builder.append(this.viewHeight).append(")").toString();
    }
}
