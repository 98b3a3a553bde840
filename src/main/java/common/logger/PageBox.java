/*
 * Empty paging holder class with no fields or methods.
 */
package common.logger;

public class PageBox {
}
