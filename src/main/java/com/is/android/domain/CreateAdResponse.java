/*
 * Plain holder for the reply to an ad creation call, with four string fields reached only through
 * getters and setters. Unlike the Parcelable responses beside it, it has no @Expose marks and no
 * Parcel support.
 */
package com.is.android.domain;

public class CreateAdResponse {
  private String errorcode;
  private String errormessagefr;
  private String ridesharingadid;
  private String timestamp;

  public String getErrorcode() {
    return errorcode;
  }

  public String getErrormessagefr() {
    return errormessagefr;
  }

  public String getRidesharingadid() {
    return ridesharingadid;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public void setErrorcode(String errorcode) {
    this.errorcode = errorcode;
  }

  public void setErrormessagefr(String errormessagefr) {
    this.errormessagefr = errormessagefr;
  }

  public void setRidesharingadid(String ridesharingadid) {
    this.ridesharingadid = ridesharingadid;
  }

  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }
}
