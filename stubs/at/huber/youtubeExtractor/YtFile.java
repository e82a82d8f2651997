// Stand-in for the YouTube extractor's stream file (url and format).
package at.huber.youtubeExtractor;

public class YtFile {
    private final String url;
    private final Format format;

    public YtFile(String url, Format format) {
        this.url = url;
        this.format = format;
    }

    public String getUrl() {
        return url;
    }

    public Format getFormat() {
        return format;
    }
}
