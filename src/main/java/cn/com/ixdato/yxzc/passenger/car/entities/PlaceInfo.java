/*
 * Plain holder for an address with its id, city, district, coordinates and an integer type; it has
 * no persistence base class and no parcel support.
 */
package cn.com.ixdato.yxzc.passenger.car.entities;

public class PlaceInfo {
  /**
   * Accessors repeat the upper-case spelling of each field, such as getADDRESS and setLAT.
   */
  private String ADDRESS;
  private String ADDRESSID;
  private String CITY;
  private String DISTRICT;
  private double LAT;
  private double LNG;
  /**
   * TYPE is an int with no checked range; an unset instance holds 0.
   */
  private int TYPE;

  public String getADDRESS() {
    return ADDRESS;
  }

  public String getADDRESSID() {
    return ADDRESSID;
  }

  public String getCITY() {
    return CITY;
  }

  public String getDISTRICT() {
    return DISTRICT;
  }

  public double getLAT() {
    return LAT;
  }

  public double getLNG() {
    return LNG;
  }

  public int getTYPE() {
    return TYPE;
  }

  public void setADDRESS(String ADDRESS) {
    this.ADDRESS = ADDRESS;
  }

  public void setADDRESSID(String ADDRESSID) {
    this.ADDRESSID = ADDRESSID;
  }

  public void setCITY(String CITY) {
    this.CITY = CITY;
  }

  public void setDISTRICT(String DISTRICT) {
    this.DISTRICT = DISTRICT;
  }

  public void setLAT(double LAT) {
    this.LAT = LAT;
  }

  public void setLNG(double LNG) {
    this.LNG = LNG;
  }

  public void setTYPE(int TYPE) {
    this.TYPE = TYPE;
  }

}
