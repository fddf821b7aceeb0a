/*
 * Holds a company's contact and location record as plain mutable properties: names, phones,
 * website, a detail address, and a name/id pair for city and another for companyPro. Every setter
 * stores its argument unchanged and every getter returns it unchanged, with no validation or
 * conversion. ShopCenterInfo carries one of these as its dealarMember, and Java serialization can
 * write it out with the rest of that object.
 */
package com.ralsatro.searchs.entity.shop;

import java.io.Serializable;

public class DealarMemberInfo implements Serializable {

  private String companyCity;
  /**
   * Numeric id kept beside companyCity. Nothing here keeps the two in agreement, so a caller that
   * changes one must set the other as well. It reads as 0 until it is set.
   */
  private int companyCityId;
  private String companyDetailAddress;
  private String companyMainPerson;
  /**
   * A plain int that reads as 0 until it is set. The class gives no meaning to any particular
   * value.
   */
  private int companyMember;
  private String companyMobilePhone;
  private String companyName;
  private String companyPhone;
  private String companyPro;
  /**
   * Id counterpart of companyPro. It is set independently of that name and reads as 0 until it is
   * assigned.
   */
  private int companyProId;
  private String companyShortName;
  private String companyWebsite;

  public String getCompanyCity() {
    return companyCity;
  }

  public void setCompanyCity(String companyCity) {
    this.companyCity = companyCity;
  }

  public int getCompanyCityId() {
    return companyCityId;
  }

  public void setCompanyCityId(int companyCityId) {
    this.companyCityId = companyCityId;
  }

  public String getCompanyDetailAddress() {
    return companyDetailAddress;
  }

  public void setCompanyDetailAddress(String companyDetailAddress) {
    this.companyDetailAddress = companyDetailAddress;
  }

  public String getCompanyMainPerson() {
    return companyMainPerson;
  }

  public void setCompanyMainPerson(String companyMainPerson) {
    this.companyMainPerson = companyMainPerson;
  }

  public int getCompanyMember() {
    return companyMember;
  }

  public void setCompanyMember(int companyMember) {
    this.companyMember = companyMember;
  }

  public String getCompanyMobilePhone() {
    return companyMobilePhone;
  }

  public void setCompanyMobilePhone(String companyMobilePhone) {
    this.companyMobilePhone = companyMobilePhone;
  }

  public String getCompanyName() {
    return companyName;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public String getCompanyPhone() {
    return companyPhone;
  }

  public void setCompanyPhone(String companyPhone) {
    this.companyPhone = companyPhone;
  }

  public String getCompanyPro() {
    return companyPro;
  }

  public void setCompanyPro(String companyPro) {
    this.companyPro = companyPro;
  }

  public int getCompanyProId() {
    return companyProId;
  }

  public void setCompanyProId(int companyProId) {
    this.companyProId = companyProId;
  }

  public String getCompanyShortName() {
    return companyShortName;
  }

  public void setCompanyShortName(String companyShortName) {
    this.companyShortName = companyShortName;
  }

  public String getCompanyWebsite() {
    return companyWebsite;
  }

  public void setCompanyWebsite(String companyWebsite) {
    this.companyWebsite = companyWebsite;
  }
}
