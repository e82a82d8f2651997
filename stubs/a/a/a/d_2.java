// Stand-in for the YouTube extractor's stream file (url and format).
package a.a.a;

public class d_2 {
    private final String url;
    private final a_2 format;

    public d_2(String url, a_2 format) {
        this.url = url;
        this.format = format;
    }

    public String a() {
        return url;
    }

    public a_2 b() {
        return format;
    }
}
