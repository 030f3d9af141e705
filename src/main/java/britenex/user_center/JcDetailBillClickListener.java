package britenex.user_center;

/** 查看票面: the ticket faces are the printed tickets, so it opens them as 出票明细 does. */
class JcDetailBillClickListener extends JcDetailPrintClickListener {

	JcDetailBillClickListener(Member_JcBetRecrodDetail activity) {
		super(activity);
	}
}
