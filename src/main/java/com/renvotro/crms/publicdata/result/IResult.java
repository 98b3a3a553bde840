/*
 * Marker interface with no methods, implemented by the result containers.
 */
package com.renvotro.crms.publicdata.result;

public interface IResult {

}
