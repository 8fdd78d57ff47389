/*
 * Wraps a display label for a definition code, picked by DefinitionNames according to isMts.
 */
package telteza.definition;

import android.content.Context;

public class DefinitionLabel {
	private String label;

	private DefinitionLabel(String definition, String label) {
		// Only the label is kept.
		this.label = label;
	}

	public static DefinitionLabel create(Context context, String definition, boolean isMts) {
		// On this path the label can be null when no code matches.
		if (isMts) {
			String label = DefinitionNames.getMtsDefinitionName(context,definition);
			return new DefinitionLabel(definition, label);
		}
		String label = DefinitionNames.getDefinitionName(context,definition);
		return new DefinitionLabel(definition, label);
	}

	public String getLabel() {
		return label;
	}
}
