package britenex.Model;

import java.util.List;

/**
 * What the jingcai lists read of a football (jczq_expandlistchildobj) or basketball
 * (jclq_expandlistchildobj) match row: its picks, their shown text, its single-stopped plays and
 * its day.
 */
public interface JcMatchRow {

	List getSelectItem();

	void setSelectShow(String selectShow);

	String getDgStopPlayIds();

	String getMatchDate();
}
