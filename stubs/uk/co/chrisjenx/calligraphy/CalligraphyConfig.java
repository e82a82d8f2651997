// Stand-in for Calligraphy's CalligraphyConfig: the default font asset path and the fontPath attribute id.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {
    private static CalligraphyConfig instance;

    private final String fontPath;
    private final int attrId;

    private CalligraphyConfig(Builder b) {
        fontPath = b.fontPath;
        attrId = b.attrId;
    }

    public static void initDefault(CalligraphyConfig config) {
        instance = config;
    }

    public static CalligraphyConfig get() {
        if (instance == null) instance = new Builder().build();
        return instance;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getAttrId() {
        return attrId;
    }

    public static class Builder {
        private String fontPath;
        /**
         * Defaults to 0 here, so no per-view font attribute is read unless one is set; Calligraphy
         * defaults it to its fontPath attribute.
         */
        private int attrId;

        public Builder setDefaultFontPath(String path) {
            fontPath = path;
            return this;
        }

        public Builder setFontAttrId(int id) {
            attrId = id;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
