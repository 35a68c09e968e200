/*
 * A description panel whose row 0 label shows the localized text for testoCompito instead.
 */
package diario;

public class SchedaCompito extends Scheda
{
    private static final long serialVersionUID = 1L;
    public SchedaCompito(Attivita daVisualizzare) {
        super(daVisualizzare);
        descBreveLabel.setText(Principale.TP.getTesto("testoCompito"));
    }
}
