package model;

/**
 * One row of the language list: the shown name, the label stored as the language title, the
 * language code and the flag drawable.
 */
public class LanguageModel {
    /**
     * All fields are final and there are no setters, so a row never changes after it is built.
     */
    private final String name;
    private final String label;
    private final String code;
    private final int iconRes;

    public LanguageModel(String name, String label, String code, int iconRes) {
        this.name = name;
        this.label = label;
        this.code = code;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public int getIconRes() {
        return iconRes;
    }
}
