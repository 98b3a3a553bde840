/*
 * Holds one exported row as three values, a key, an id and a name, each kept with the column name
 * it came from. Values are set only by the constructor and read through getters, so an instance
 * does not change after creation.
 */
package common.core.dataexchange;

import java.io.Serializable;

public class UPRRCallSysResDO implements Serializable {
  private static final long serialVersionUID = 2576899841883276569L;

  private String srcKeyField;

  private String srcIDField;

  private String srcNameField;

  private String srcKeyFieldColName;

  private String srcIDFieldColName;

  private String srcNameFieldColName;

  public String getSrcKeyField() {
    return srcKeyField;
  }

  public String getSrcIDField() {
    return srcIDField;
  }

  public String getSrcKeyFieldColName() {
    return srcKeyFieldColName;
  }

  public String getSrcIDFieldColName() {
    return srcIDFieldColName;
  }

  public String getSrcNameFieldColName() {
    return srcNameFieldColName;
  }

  public String getSrcNameField() {
    return srcNameField;
  }

  /**
   * Arguments alternate column name then value, in key, id, name order, matching how
   * ExchangeManager passes them.
   */
  public UPRRCallSysResDO(String srcKeyFieldColName, String srcKeyField, String srcIDFieldColName,
      String srcIDField, String srcNameFieldColName, String srcNameField) {
    this.srcKeyFieldColName = srcKeyFieldColName;
    this.srcKeyField = srcKeyField;
    this.srcIDFieldColName = srcIDFieldColName;
    this.srcIDField = srcIDField;
    this.srcNameFieldColName = srcNameFieldColName;
    this.srcNameField = srcNameField;
  }
}
