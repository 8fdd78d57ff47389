/*
 * Maps a video definition code to a display string from the app's resources. getMtsDefinitionName
 * matches loosely, keeps an underscore suffix and returns null when nothing matches.
 * getDefinitionName needs an exact code and falls back to the alivc_od_definition string.
 */
package telteza.definition;

import android.content.Context;
import android.text.TextUtils;

import com.weldetra.zhuyibang.R;

public class DefinitionNames {

	/**
	 * Matching is a case-insensitive substring search, so the order of the checks matters. XLD is
	 * tested before LD and FHD before HD, because each longer code contains the shorter one; for
	 * example "xld" yields the XLD string, not the LD one.
	 */
	public static String getMtsDefinitionName(Context context, String definition) {
		if (TextUtils.isEmpty(definition)) {
			return null;
		}

		if (definition.toUpperCase().contains("XLD".toUpperCase())) {
			String mtsDef = context.getString(R.string.alivc_mts_xld_definition);
			// Keeps the part after the first underscore; for example "FHD_1080" gives the FHD
			// string followed by "_1080".
			if (definition.contains("_")) {
				String w = definition.split("_")[1];
				return mtsDef + "_" + w;
			}
			return mtsDef;
		}
		if (definition.toUpperCase().contains("LD".toUpperCase())) {
			String mtsDef = context.getString(R.string.alivc_mts_ld_definition);
			if (definition.contains("_")) {
				String w = definition.split("_")[1];
				return mtsDef + "_" + w;
			}
			return mtsDef;
		}
		if (definition.toUpperCase().contains("SD".toUpperCase())) {
			String mtsDef = context.getString(R.string.alivc_mts_sd_definition);
			if (definition.contains("_")) {
				String w = definition.split("_")[1];
				return mtsDef + "_" + w;
			}
			return mtsDef;
		}
		if (definition.toUpperCase().contains("FHD".toUpperCase())) {
			String mtsDef = context.getString(R.string.alivc_mts_fhd_definition);
			if (definition.contains("_")) {
				String w = definition.split("_")[1];
				return mtsDef + "_" + w;
			}
			return mtsDef;
		}
		if (definition.toUpperCase().contains("HD".toUpperCase())) {
			String mtsDef = context.getString(R.string.alivc_mts_hd_definition);
			if (definition.contains("_")) {
				String w = definition.split("_")[1];
				return mtsDef + "_" + w;
			}
			return mtsDef;
		}

		return null;

	}

	/**
	 * Comparison is exact and case-sensitive, so "hd" or null matches nothing and gets the same OD
	 * string as "OD".
	 */
	public static String getDefinitionName(Context context, String definition) {
		if ("FD".equals(definition)) {
			return context.getString(R.string.alivc_fd_definition);
		}
		if ("LD".equals(definition)) {
			return context.getString(R.string.alivc_ld_definition);
		}
		if ("SD".equals(definition)) {
			return context.getString(R.string.alivc_sd_definition);
		}
		if ("HD".equals(definition)) {
			return context.getString(R.string.alivc_hd_definition);
		}
		if ("2K".equals(definition)) {
			return context.getString(R.string.alivc_k2_definition);
		}
		if ("4K".equals(definition)) {
			return context.getString(R.string.alivc_k4_definition);
		}
		if ("SQ".equals(definition)) {
			return context.getString(R.string.alivc_sq_definition);
		}
		if ("HQ".equals(definition)) {
			return context.getString(R.string.alivc_hq_definition);
		}
		if ("OD".equals(definition)) {
			return context.getString(R.string.alivc_od_definition);
		}
		return context.getString(R.string.alivc_od_definition);
	}
}
