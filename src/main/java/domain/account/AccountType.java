package domain.account;

import P3.LibraryMarker;

/**
 * The two account types; both ordinal and name depend on declaration order.
 */
public enum AccountType implements LibraryMarker {

    USER,
    SUBSCRIPTION
}
