/*
 * Holds two separate groups of fields, the twelve n_ fields set by the first constructor and the
 * four mandir fields set by the second. Whichever constructor is used, the other group keeps Java
 * defaults, 0 for ints and null for strings. title stays null until settitle assigns it. Every
 * field has a plain getter and setter, and none of them checks or converts its value.
 */
package com.dalveza.obriza.data;

public class DataBeans 
{
	
	
	
	private int n_id;
	private int n_date;
	private String n_day;
	private String n_month;
	private int n_year;
	private String n_tithi;
	private String n_nakshatra;
	private String n_chandra;
	private String n_utsav;
	private String n_rutu;
	private int n_desi_year;
	private String n_desi_month;
	
	private String mandirName;
	private String mandirAddress;
	private String mandirPhone;
	private String mandirPin;
	private String title;
	
	/**
	 * Sets only the n_ group, so mandir fields and title start as null.
	 */
	public DataBeans( int n_id , int n_date, String n_day, String n_month, int n_year, String n_tithi, String n_nakshatra, String n_chandra, String n_utsav, String n_rutu, int n_desi_year, String n_desi_month )
	{

		this.n_id = n_id ;
		this.n_date = n_date ;
		this.n_day = n_day ;
		this.n_month = n_month ;
		this.n_year = n_year ;
		this.n_tithi = n_tithi ;
		this.n_nakshatra = n_nakshatra ;
		this.n_chandra = n_chandra ;
		this.n_utsav = n_utsav ;
		this.n_rutu = n_rutu ;
		this.n_desi_year = n_desi_year ;
		this.n_desi_month = n_desi_month ;
		
	}

	/**
	 * Parameters come in the order name, address, pin, phone, so callers must pass pin before
	 * phone even though the fields are assigned in a different order.
	 */
	public DataBeans( String name , String address, String pin, String phone )
	{

		this.mandirName = name ;
		this.mandirAddress = address ;
		this.mandirPhone = phone ;
		this.mandirPin = pin ;
		
	}

	/**
	 * Each getter returns the stored value as is, which is null or 0 for a group the chosen
	 * constructor did not set.
	 */
	public String getMandirName() {
		return mandirName;
	}

	public void setMandirName(String mandirName) {
		this.mandirName = mandirName;
	}

	public String getMandirAddress() {
		return mandirAddress;
	}

	public void setMandirAddress(String mandirAddress) {
		this.mandirAddress = mandirAddress;
	}
	
	/**
	 * Neither constructor assigns title, so gettitle returns null until this is called.
	 */
	public void settitle(String title){
		this.title = title;
		
	}
	
	public String gettitle() {
		return title;
	}

	public String getMandirPin() {
		return mandirPin;
	}

	public void setMandirPin(String mandirPin) {
		this.mandirPin = mandirPin;
	}

	public String getMandirPhone() {
		return mandirPhone;
	}

	public void setMandirPhone(String mandirPhone) {
		this.mandirPhone = mandirPhone;
	}

	public String getN_desi_month() {
		return n_desi_month;
	}

	public void setN_desi_month(String n_desi_month) {
		this.n_desi_month = n_desi_month;
	}

	public int getN_id() {
		return n_id;
	}

	public void setN_id(int n_id) {
		this.n_id = n_id;
	}

	public int getN_date() {
		return n_date;
	}

	public void setN_date(int n_date) {
		this.n_date = n_date;
	}

	public String getN_day() {
		return n_day;
	}

	public void setN_day(String n_day) {
		this.n_day = n_day;
	}

	public String getN_month() {
		return n_month;
	}

	public void setN_month(String n_month) {
		this.n_month = n_month;
	}

	public int getN_year() {
		return n_year;
	}

	public void setN_year(int n_year) {
		this.n_year = n_year;
	}

	public String getN_tithi() {
		return n_tithi;
	}

	public void setN_tithi(String n_tithi) {
		this.n_tithi = n_tithi;
	}

	public String getN_nakshatra() {
		return n_nakshatra;
	}

	public void setN_nakshatra(String n_nakshatra) {
		this.n_nakshatra = n_nakshatra;
	}

	public String getN_chandra() {
		return n_chandra;
	}

	public void setN_chandra(String n_chandra) {
		this.n_chandra = n_chandra;
	}

	public String getN_utsav() {
		return n_utsav;
	}

	public void setN_utsav(String n_utsav) {
		this.n_utsav = n_utsav;
	}

	public String getN_rutu() {
		return n_rutu;
	}

	public void setN_rutu(String n_rutu) {
		this.n_rutu = n_rutu;
	}

	public int getN_desi_year() {
		return n_desi_year;
	}

	public void setN_desi_year(int n_desi_year) {
		this.n_desi_year = n_desi_year;
	}
	
	
}
