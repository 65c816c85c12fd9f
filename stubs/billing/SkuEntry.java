// Stand-in for Play Billing's SKU query entry: one product id to ask the store about.
package billing;

public class SkuEntry {
    public final String sku;

    public SkuEntry(String sku) {
        this.sku = sku;
    }
}
