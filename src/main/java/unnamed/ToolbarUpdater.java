/*
 * A Runnable that does one of two jobs, chosen by type, which each constructor fixes. For an
 * AbstractActivity it rebuilds the toolbar in the activity's container from state and
 * activityMode, then sets the title, the placement progress bar and the back and info buttons, and
 * applies an offset. For a TutorialOverlay it measures where a text span sits on screen in two
 * TextViews tagged state+100 and state+300. It then animates the overlay's highlight toward the
 * span and schedules an AnimationRunnable for the second view. Both jobs cast target and data to
 * the types their constructor accepted.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.CustomProgressBar;

public final class ToolbarUpdater implements Runnable
{
	/**
	 * Picks the toolbar layout in type 0; in type 1 it is the base for the view tags.
	 */
	public final int state;
	/**
	 * A String title in type 0 and a MediaResolver in type 1.
	 */
	public final Object data;
	/**
	 * Passed on to BackClickEvent in type 0 and to AnimationRunnable in type 1.
	 */
	public final int position;
	/**
	 * Forwarded to DataReceiver or AnimationRunnable; run() does not read it directly.
	 */
	public final boolean animate;
	public final Object target;
	// 0: toolbar update of an AbstractActivity, 1: hint animation of a TutorialOverlay
	public final byte type;

	/**
	 * Takes animate before position, which is the reverse of the activity constructor's order.
	 */
	public ToolbarUpdater(TutorialOverlay target, int state, MediaResolver data, boolean animate, int position)
	{
		this.type = 1;
		this.state = state;
		this.data = data;
		this.animate = animate;
		this.position = position;
		this.target = target;
	}

	//AbstractActivity
	public ToolbarUpdater(AbstractActivity target, int state, String data, int position, boolean animate)
	{
		this.type = 0;
		this.state = state;
		this.data = data;
		this.position = position;
		this.animate = animate;
		this.target = target;
	}

	@Override
	public final void run()
	{
		// The default branch handles type 1 and would also receive any other type value.
		switch (this.type)
		{
			case 0:
				{
					AbstractActivity activity = (AbstractActivity) this.target;
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");

					// Without an inflater no layout is swapped, but the title and button steps
					// below still run on whatever toolbar is already set.
					if (inflater != null)
					{
						// The container is cleared first because inflate() with attachToRoot true
						// appends the new layout to it.
						activity.toolbarContainer.removeAllViewsInLayout();

						// State 100 or mode 11 overrides every state-specific layout below.
						boolean pickTRSRender = this.state == 100 || activity.activityMode == 11;

						if (pickTRSRender)
						{
							activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_start_games_fragments, activity.toolbarContainer, true);
							activity.toolbar.invalidate();

							activity.toolbarOffset = 0;
						}
						else if (activity.activityMode == 14)
						{
							activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_onboarding_test_layout, activity.toolbarContainer, true);
							activity.toolbar.invalidate();

							activity.toolbarOffset = 0;

							View horizontalScrollView = activity.toolbar.findViewById(R.id.toolbar_games);

							if (horizontalScrollView != null)
							{
								// In mode 14, state 4 keeps the game row's space but hides it.
								if (this.state == 4)
								{
									horizontalScrollView.setVisibility(View.INVISIBLE);
								}
								else
								{
									horizontalScrollView.setVisibility(View.VISIBLE);
								}
							}
						}
						else
						{
							int state = this.state;
							if (state == 10)
							{
								activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_choose_rule_subtopic_layout, activity.toolbarContainer, true);
								activity.toolbar.invalidate();
							}
							else if (state == 23)
							{
								activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_choose_game_layout, activity.toolbarContainer, true);
								activity.toolbar.invalidate();
							}
							else if (state == 9 || state == 24 || state == 28 || state == 33 || state == 35 || state == 109 || state == 117)
							{
								// These states leave the container empty and do not reassign
								// activity.toolbar.
								activity.toolbarContainer.removeAllViewsInLayout();
							}
							else if (state == 31)
							{
								activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_challenge, activity.toolbarContainer, true);
								activity.toolbar.invalidate();

								activity.toolbarOffset = 0;
							}
							else if (state == 32 || state == 45)
							{
								boolean isChallenge = false;

								// In mode 13 the challenge end layout is used and, below, its info
								// button is hidden.
								if (activity.activityMode == 13)
								{
									isChallenge = true;
								}

								if (isChallenge)
								{
									activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_end_game_challenge, activity.toolbarContainer, true);
								}
								else
								{
									activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_end_game_wp, activity.toolbarContainer, true);
								}

								activity.toolbar.invalidate();

								activity.toolbarOffset = 0;

								if (activity.activityMode == 13)
								{
									View iInfoBtn = activity.toolbar.findViewById(R.id.infoBtn);

									if (iInfoBtn != null)
									{
										iInfoBtn.setVisibility(View.INVISIBLE);
									}
								}
							}
							else if (state == 36 || state == 37 || state == 38 || state == 39 || state == 40 || state == 41 || state == 42 || state == 43 || state == 44)
							{
								activity.toolbar = (LinearLayout) inflater.inflate(R.layout.toolbar_for_end_game_streaks, activity.toolbarContainer, true);
								activity.toolbar.invalidate();

								activity.toolbarOffset = 0;
							}
							else
							{
								// Any unlisted state falls through to here; for example, state 5
								// gets the games layout, or the hands-free one when handsFreeMode
								// is set. toolbarOffset is not reset here, nor for states 10 and
								// 23.
								int layout = R.layout.toolbar_for_games_fragments;

								if (activity.handsFreeMode)
								{
									layout = R.layout.toolbar_for_hands_free_fragment;
								}

								activity.toolbar = (LinearLayout) inflater.inflate(layout, activity.toolbarContainer, true);
								activity.toolbar.invalidate();
							}
						}
					}

					if (activity.toolbar != null && activity.toolbarContainer != null)
					{
						activity.titleView = activity.toolbar.findViewById(R.id.title_txt);

						if (activity.titleView != null)
						{
							// The onboarding test (mode 14) hides the title for states 1 to 4.
							if (activity.activityMode == 14 && (state == 2 || state == 3 || state == 1 || state == 4))
							{
								activity.titleView.setVisibility(View.INVISIBLE);
							}
							else
							{
								activity.titleView.setVisibility(View.VISIBLE);

								String incomeText = (String) data;
								boolean itemUpdateTitle = false;

								// Only a non-null title that differs, ignoring case, from
								// currentTitle counts as an update; for example, currentTitle
								// "Games" with incoming "games" gives false.
								if (incomeText != null && activity.currentTitle != null)
								{
									if (!activity.currentTitle.equalsIgnoreCase(incomeText))
									{
										itemUpdateTitle = true;
									}
								}

								activity.setToolbarTitle(incomeText, itemUpdateTitle);
							}
						}

						if (activity.activityMode == 11 || activity.activityMode == 14)
						{
							int progress;
							// The skip button and progress bar are set for every state except 100.
							if(state != 100)
							{
								View pSkipButton = activity.toolbar.findViewById(R.id.placement_skip_button);
								if (pSkipButton != null)
								{
									if (activity.activityMode == 11)
									{
										pSkipButton.setVisibility(View.VISIBLE);
										new PressFadeTouchListener(pSkipButton, true).setOnReleaseListener(new ClickEvent((byte) 4));
									}
									else
									{
										pSkipButton.setVisibility(View.GONE);
									}
								}

								CustomProgressBar pPbar = activity.toolbar.findViewById(R.id.placement_progressBar);
								if (pPbar != null)
								{
									pPbar.setVisibility(View.VISIBLE);

									progress = 0;

									if (activity.activityMode == 11)
									{
										// The returned object is not used; the next line reads the
										// static stage and step.
										PlacementProgress.get(activity);

										// Stage 3, step 2 gives ((3-1)*3+2)/21 = 8/21 ≈ 0.381,
										// which becomes 381 after scaling by 1000.
										float temp = ((float) ((PlacementProgress.stage - 1) * 3 + PlacementProgress.step)) / 21f;

										progress = Math.round(temp * 1000);
									}
									else
									{
										GameProgress progress2 = GameProgress.get(activity);

										if (GameProgress.items != null && !GameProgress.items.isEmpty())
										{
											// With 4 items, 2 of which have lastIndex 1, and
											// completed 0: step = 1+2 = 3 and max = 5, so 0.6
											// becomes 600. A null or empty list leaves progress at
											// 0.
											float max = GameProgress.items.size() + 1;
											float step = 1;

											for (int i = 0; i < GameProgress.items.size(); i++)
											{
												if (GameProgress.items.get(i).lastIndex == 1)
												{
													step += 1;
												}
											}

											float temp = (float) Math.min((float) (step + progress2.completed) / max, 1f);

											progress = Math.round(temp * 1000);
										}
									}

									// The bar only moves forward, so a later run with a lower
									// value does not shrink it.
									if (progress > pPbar.getProgress())
									{
										pPbar.setProgress(progress);
									}
								}
							}
						}

						if (activity.activityMode != 11 && activity.activityMode != 14)
						{
							activity.toolbarContainer.getViewTreeObserver().addOnGlobalLayoutListener(new DataReceiver(this, this.animate));
						}

						View iBackBtn = activity.toolbar.findViewById(R.id.backBtn);
						if (iBackBtn != null)
						{
							// The back button is hidden in these states, but it still gets its
							// release listener below.
							if ((state == 33 || state == 28 || state == 9 || state == 36))
							{
								iBackBtn.setVisibility(View.INVISIBLE);
							}

							new PressFadeTouchListener(iBackBtn, true).setOnReleaseListener(new BackClickEvent(this, this.position, state, (byte) 1));
						}

						View iChooseBtn = activity.toolbar.findViewById(R.id.infoBtn);
						if (iChooseBtn != null)
						{
							new PressFadeTouchListener(iChooseBtn, true).setOnReleaseListener(new InfoClickEvent(this, (byte) 4));
						}
					}

					// Runs even when no toolbar exists. It uses the offset that the branches above
					// may have reset to 0.
					if (state == 23)
					{
						activity.applyChooseGameOffset(activity.chooseGameOffset);
					}
					else
					{
						activity.applyToolbarOffset(activity.toolbarOffset, false);
					}

					break;
				}
			default:
				{
					TutorialOverlay overlay = (TutorialOverlay) this.target;
					MediaResolver resolver = (MediaResolver) data;

					// A dismissed overlay skips all measuring and animation.
					if (!overlay.overlayShown)
					{
						break;
					}

					// The view holding the full sentence carries tag state+100; the answer view is
					// looked up with tag state+300 further down.
					TextView tappedTextView = overlay.decorContent.findViewWithTag(state + 100);
					if (tappedTextView == null)
					{
						break;
					}

					int percenSearch = -1;

					Rect headerBound = new Rect();
					Paint fullPaint = tappedTextView.getPaint();

					int[] nRange = resolver.range;

					String fullText = resolver.text;
					int[] chosenRange = resolver.computeRange();

					// Lengths of the two ranges; the else branch further down relies on nzSize
					// being at least sZize.
					int sZize = chosenRange[1] - chosenRange[0];
					int nzSize = nRange[1] - nRange[0];

					String spanText = fullText.substring(chosenRange[0], chosenRange[1]);

					int[] headerRange = new int[2];

					String tagetText = tappedTextView.getText().toString();
					String cleanText;

					// '+' separates segments in the view text. The span and its adjoining '+' are
					// cut out, and percenSearch marks the span's first character. For "ab+cd+ef"
					// with span "cd", cleanText is "ab+ef" and percenSearch is 3.
					if (tagetText.contains("+" + spanText + "+"))
					{
						cleanText = tagetText.replaceAll("\\+" + spanText + "\\+", "+");
						percenSearch = tagetText.indexOf("+" + spanText + "+") + 1;
					}
					else if (tagetText.contains(spanText + "+"))
					{
						cleanText = tagetText.replaceAll(spanText + "\\+", "");
						percenSearch = tagetText.indexOf(spanText + "+");
					}
					else if (tagetText.contains("+" + spanText))
					{
						cleanText = tagetText.replaceAll("\\+" + spanText, "");
						percenSearch = tagetText.indexOf("+" + spanText) + 1;
					}
					else
					{
						cleanText = tagetText.replaceAll(spanText, "");
						percenSearch = tagetText.indexOf(spanText);
					}

					// Dashes are dropped before splitting.
					cleanText = cleanText.replaceAll("-", "");

					String[] mySplittedResult = cleanText.split("\\+");

					// Continuing the example, the segments are "ab" and "ef", so the header starts
					// at 0.
					headerRange[0] = tagetText.indexOf(mySplittedResult[0]);

					// If the span lies before the header, the header runs to the end of the last
					// segment; "cd+ab" gives the inclusive range 3..4. Otherwise it ends just
					// before the span, skipping a '+': 3 becomes 1, so the header is "ab".
					if (percenSearch < headerRange[0])
					{
						headerRange[1] = tagetText.lastIndexOf(mySplittedResult[mySplittedResult.length - 1]) + mySplittedResult[mySplittedResult.length - 1].length() - 1;
					}
					else
					{
						headerRange[1] = percenSearch;

						if (percenSearch > 0)
						{
							if (tagetText.charAt(percenSearch - 1) == '+')
							{
								headerRange[1] = percenSearch - 2;
							}
						}
					}

					Paint.FontMetrics fm = fullPaint.getFontMetrics();

					int offsetStart = 0; //centering text

					// offsetStart is the drawn width of the text before the header, plus half the
					// gap between its advance width and its glyph bounds.
					if (headerRange[0] > 0)
					{
						Rect centrBound = new Rect();
						Paint centrPaint = tappedTextView.getPaint();

						centrPaint.getTextBounds(tagetText, 0, headerRange[0], centrBound);

						float strLenS = centrPaint.measureText(tagetText, 0, headerRange[0]);
						offsetStart = Math.abs(centrBound.left) + centrBound.width() + (((int) strLenS - centrBound.width()) / 2);
					}

					// The +1 is needed because headerRange[1] is inclusive while getTextBounds
					// takes an exclusive end.
					fullPaint.getTextBounds(tagetText, headerRange[0], headerRange[1] + 1, headerBound);

					int hWidth = headerBound.width();
					int hHeight = headerBound.height();

					int topEdge = (int) Math.abs(fm.top);

					// topPod is the distance from the font's top to the glyph top.
					// horizontalOffset is the glyph's left bearing.
					int topPod = topEdge - Math.abs(headerBound.top);
					int horizontalOffset = Math.abs(headerBound.left);

					int[] mPosition = new int[2];

					tappedTextView.getLocationOnScreen(mPosition);

					// Screen coordinates are moved into overlay space by subtracting the left
					// inset and the status bar height.
					int mAfterCalcLeft = mPosition[0] + horizontalOffset + offsetStart - overlay.getLeftInset();
					int mAfterCalCTop = mPosition[1] - TutorialOverlay.getStatusBarHeight(overlay.decorView) + topPod;

					TextView finalTextView = overlay.decorContent.findViewWithTag(state + 300);

					if (finalTextView != null)
					{
						Rect finalBound = new Rect();
						Paint finalPaint = finalTextView.getPaint();

						Paint centrPaint = finalTextView.getPaint();
						Rect centrBoundUp = new Rect();
						Paint.FontMetrics fmFinal = finalPaint.getFontMetrics();

						int currentIndex = 0;

						int startPoa = chosenRange[0];
						int finishOffset = 0;
						int centrFinishOffset = 0;

						// A chosen range starting after nRange[0] measures the slice from
						// nRange[0] to chosenRange[0]. Otherwise the slice runs from
						// chosenRange[1] to chosenRange[0]+nzSize. For example, nRange [2,5] with
						// chosenRange [6,8] gives 2..6.
						if (startPoa > nRange[0])
						{
							currentIndex = chosenRange[0];
							finishOffset = nRange[0];
						}
						else
						{
							currentIndex = chosenRange[1] - sZize + nzSize;
							finishOffset = chosenRange[1];
						}

						// centrFinishOffset is the width of the text before that slice's start. It
						// stays 0 when the slice starts at index 0.
						if (startPoa <= nRange[0])
						{
							float strLenSUp = centrPaint.measureText(fullText, 0, chosenRange[1]);
							centrPaint.getTextBounds(fullText, 0, chosenRange[1], centrBoundUp);

							int centrOffsetLeft = Math.abs(centrBoundUp.left);
							centrFinishOffset += centrOffsetLeft + centrBoundUp.width() + (int) (((int) strLenSUp - centrBoundUp.width()) / 2);
						}
						else if (nRange[0] > 0)
						{
							float strLenSUp = centrPaint.measureText(fullText, 0, nRange[0]);
							centrPaint.getTextBounds(fullText, 0, nRange[0], centrBoundUp);

							int centrOffsetLeft = Math.abs(centrBoundUp.left);
							centrFinishOffset += centrOffsetLeft + centrBoundUp.width() + (int) (((int) strLenSUp - centrBoundUp.width()) / 2);
						}


						finalPaint.getTextBounds(fullText, finishOffset, currentIndex, finalBound);

						String sText = fullText.substring(finishOffset, currentIndex);

						int bWidth = finalBound.width();
						int bHeight = finalBound.height();

						int topEdgeT = (int) Math.abs(fmFinal.top);
						int topPodFinal = topEdgeT - Math.abs(finalBound.top);
						int horizontalOffsetF = Math.abs(finalBound.left);

						int[] mPositionFinal = new int[2];

						finalTextView.getLocationOnScreen(mPositionFinal);

						int mOsLeft = mPositionFinal[0] + horizontalOffsetF + centrFinishOffset - overlay.getLeftInset();
						int mTop = mPositionFinal[1] - TutorialOverlay.getStatusBarHeight(overlay.decorView) + topPodFinal;

						// Earlier highlights are cleared and a redraw is requested before the new
						// animations start.
						overlay.overlayView.highlights.clear();
						overlay.overlayView.postInvalidate();

						// nabor is 20% of the header height, so a height of 50 gives 10. The
						// highlight's end point is the header's bottom-right corner pulled in by
						// that amount.
						int nabor = (int) (hHeight * 0.2f);

						float startX = overlay.highlightView.getX();
						float startY = overlay.highlightView.getY();

						Animation animRect = new HintMoveAnimation(overlay, startX, (mAfterCalcLeft + hWidth) - nabor, startY, (mAfterCalCTop + hHeight) - nabor, 0.0f);
						animRect.setDuration(1000);
						animRect.setInterpolator(new EaseInterpolator((byte) 1));

						overlay.highlightView.startAnimation(animRect);

						int bkg = overlay.overlayView.getBackgroundOverlayColor();
						// fadeIn is 1 only when the overlay background equals the transparent
						// color.
						int fadeIn = bkg == overlay.activity.getColor(R.color.transparent) ? 1 : 0;

						Animation wrapper = new HintFadeAnimation(overlay, overlay.overlayView, mAfterCalcLeft, mAfterCalCTop, hWidth, hHeight, fadeIn, 1);
						wrapper.setDuration(700);
						overlay.overlayHolder.startAnimation(wrapper);

						overlay.hideRunnable = new AnimationRunnable(this, mOsLeft, mTop, bHeight, bWidth, this.animate, this.position, (byte) 1);
						// new Handler() binds to the looper of the thread running this code.
						if (overlay.hideHandler == null)
						{
							overlay.hideHandler = new Handler();
						}

						// The delay is the longer of the move (1000 ms) and fade (700 ms)
						// durations plus 600, so 1600 ms.
						overlay.hideHandler.postDelayed(overlay.hideRunnable, Math.max(1000, 700) + 600);
					}
					else
					{
						// With no tagged answer view, the overlay is dismissed instead of
						// animated.
						overlay.dismiss();
					}

					break;
				}
		}
	}
}
