/*
 * A description panel whose row 0 label shows the localized text for testoComunic instead.
 */
package diario;

public class SchedaComunicazione extends Scheda
{
    private static final long serialVersionUID = 1L;
    public SchedaComunicazione(Attivita daVisualizzare) {
        super(daVisualizzare);
        descBreveLabel.setText(Principale.TP.getTesto("testoComunic"));
    }
}
