/*
 * Empty logger data holder class with no fields or methods.
 */
package common.logger;

public class LogDO {
}
