/*
 * Lists the dialog actions, each bound to the lowercase snake_case string returned by getRawValue.
 */
package app.dialog;

public enum DialogAction {
    ContextChoose("context_choose"),
    JoinTournament("join_tournament");
    
    private final String rawValue;
    
    DialogAction(String rawValue) {
        this.rawValue = rawValue;
    }
    
    public final String getRawValue() {
        return rawValue;
    }
}
