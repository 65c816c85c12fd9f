/*
 * Lets code that holds a screen reach its BillingManager without knowing the screen's class.
 */
package billing;

/**
 * A screen that holds a billing manager.
 */
public interface BillingListener {
    BillingManager getBillingManager();
}
