/*
 * Holds a match number, team text and isBile string for one group, plus vsInfo, a list whose
 * elements are themselves lists.
 */
package britenex.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩交战记录页中每个组的数据的类
 */
public class Jc_Vs_recordInfo
{
	private String matchNo;
	private String matchTeam;
	private String isBile;
	private List vsInfo = new ArrayList();


	/**
	 * 添加每个组中的子项
	 * 
	 * @param j
	 */
	public void addChild(List j)
	{
		// Appends the whole list j as one element, not its items.
		vsInfo.add(j);
	}

	public String getIsBile()
	{
		return isBile;
	}

	public String getMatchNo()
	{
		return matchNo;
	}

	public String getMatchTeam()
	{
		return matchTeam;
	}

	public List getVsInfo()
	{
		return vsInfo;
	}

	public void setIsBile(String isBile)
	{
		this.isBile = isBile;
	}

	public void setMatchNo(String matchNo)
	{
		this.matchNo = matchNo;
	}

	public void setMatchTeam(String matchTeam)
	{
		this.matchTeam = matchTeam;
	}

	public void setVsInfo(List vsInfo)
	{
		this.vsInfo = vsInfo;
	}

}
