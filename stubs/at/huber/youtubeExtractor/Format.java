// Stand-in for the YouTube extractor's stream format (extension and height).
package at.huber.youtubeExtractor;

public class Format {
    private final String ext;
    private final int height;

    public Format(String ext, int height) {
        this.ext = ext;
        this.height = height;
    }

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }
}
