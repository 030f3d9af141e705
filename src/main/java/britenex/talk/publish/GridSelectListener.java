package britenex.talk.publish;

/**
 * Shows on the confirm button how many pictures are chosen.
 */
class GridSelectListener implements ImageGridAdapter.OnSelectListener {

	private final ImageGridActivity activity;

	GridSelectListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int count) {
		activity.confirmButton.setText("完成(" + count + ")");
	}
}
