package britenex.open_notice;

/** Closes the Jingcai results screen. */
class ReturnClickListener extends NoticeReturnClickListener {

	ReturnClickListener(Notice_jcClassify activity) {
		super(activity);
	}
}
