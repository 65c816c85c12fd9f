package model;

/**
 * One item of the fetch service's data; the service only holds these (currentItem, pendingRequest,
 * pendingItems).
 */
public class DataItem {
}
