package P7;

import kotlin.enums.EnumEntries;

import m4.EnumEntriesHelper;

public enum SortingType {
	NAME,
	PRICE,
	POPULAR;

	private static final EnumEntries entries;

	static {
		entries = EnumEntriesHelper.enumEntries(values());
	}
}
