/*
 * Carries a user's company details and spending limits as a plain bean with getters and setters
 * only. The strings start as null, the limits as zero and haveEnt as false until they are set.
 */
package cn.com.ixdato.yxzc.passenger.wallet.entities;

public class CompanyInfo {

	private String departmentName; // 所属部门
	/**
	 * Stored as text while the two limits below are numeric, so comparing this balance with a
	 * limit needs the caller to parse it first.
	 */
	private String entAvailableBalance; // 企业余额
	private String entLogo; // 企业标志
	private String entName; // 企业名称
	/**
	 * Read through isHaveEnt, the boolean getter form, not through a get method.
	 */
	private boolean haveEnt;
	private int monthlyLimit; // 员工额度
	private double myLimit; // 个人总额度

	public String getDepartmentName() {
		return departmentName;
	}

	public String getEntAvailableBalance() {
		return entAvailableBalance;
	}

	public String getEntLogo() {
		return entLogo;
	}

	public String getEntName() {
		return entName;
	}

	public int getMonthlyLimit() {
		return monthlyLimit;
	}

	public double getMyLimit() {
		return myLimit;
	}

	public boolean isHaveEnt() {
		return haveEnt;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public void setEntAvailableBalance(String entAvailableBalance) {
		this.entAvailableBalance = entAvailableBalance;
	}

	public void setEntLogo(String entLogo) {
		this.entLogo = entLogo;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public void setHaveEnt(boolean haveEnt) {
		this.haveEnt = haveEnt;
	}

	public void setMonthlyLimit(int monthlyLimit) {
		this.monthlyLimit = monthlyLimit;
	}

	public void setMyLimit(double myLimit) {
		this.myLimit = myLimit;
	}

}
