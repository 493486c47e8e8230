package unnamed;

/** An album of the image picker: a MediaStore bucket with its newest picture as cover. */
public final class ImageFolder {
    public String name;
    public int count;
    /**
     * This path is loaded by Glide as the album row's cover.
     */
    private String coverPath;
    /**
     * The bucket id is kept as a string.
     */
    private String bucketId;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }
}
