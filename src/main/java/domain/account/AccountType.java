package domain.account;

import P3.b_2;

/**
 * The two account types; both ordinal and name depend on declaration order.
 */
public enum AccountType implements b_2 {

    USER,
    SUBSCRIPTION
}
