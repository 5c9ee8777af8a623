// Stand-in for the dialog library's base dialog type.
package dialog;

public interface BaseDialog {
}
