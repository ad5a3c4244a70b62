package unnamed;

/**
 * The button texts of a FileChooser: create folder, cancel and select. A label left unset shows
 * the default English text.
 */
public class ChooserLabels {
    private String createLabel = "Create folder";
    private String cancelLabel = "Cancel";
    private String selectLabel = "Select";

    public void setCreateLabel(String createLabel) {
        this.createLabel = createLabel;
    }

    public void setCancelLabel(String cancelLabel) {
        this.cancelLabel = cancelLabel;
    }

    public void setSelectLabel(String selectLabel) {
        this.selectLabel = selectLabel;
    }

    public String getCreateLabel() {
        return createLabel;
    }

    public String getCancelLabel() {
        return cancelLabel;
    }

    public String getSelectLabel() {
        return selectLabel;
    }
}
