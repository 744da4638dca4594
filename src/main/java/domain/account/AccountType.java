/*
 * Enumerates two account kinds, user and subscription, marked as library types.
 */
package domain.account;

import marker.LibraryMarker;

public enum AccountType implements LibraryMarker {

    USER,
    SUBSCRIPTION
}
