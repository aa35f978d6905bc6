/*
 * Connects the home screen's layout views to HomeActivity's fields and wires its click handlers,
 * following ButterKnife's view-binder contract. bind looks up each id in the given source, casts
 * the view to the field's declared type and assigns it. The five row layouts and the add button
 * also get a debounced listener that forwards to the activity's single onViewClicked method, which
 * tells them apart by id. unbind clears the same fields so the activity no longer holds the views.
 * bind has to run after the layout is set, because every lookup is required.
 */
package com.daldetix.notebook;

import android.view.View;

public class HomeActivity$$ViewBinder<T extends com.daldetix.notebook.HomeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
		/**
		 * Each findRequiredView throws when the id is absent from source, and castView throws when
		 * the view is not of the field's declared type. A renamed id or a changed widget type
		 * therefore fails here at startup rather than later as a null field.
		 */
		@Override
		public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
			View view;
			// The description string is used only in the error message of a failed lookup or cast,
			// and it names the activity field being filled.
			view = finder.findRequiredView(source, R.id.topPanel, "field 'topPanel'");
			target.topPanel = finder.castView(view, R.id.topPanel, "field 'topPanel'");
			view = finder.findRequiredView(source, R.id.topTXt, "field 'topTXt'");
			target.topTXt = finder.castView(view, R.id.topTXt, "field 'topTXt'");
			view = finder.findRequiredView(source, R.id.note_icon, "field 'noteIcon'");
			target.noteIcon = finder.castView(view, R.id.note_icon, "field 'noteIcon'");
			view = finder.findRequiredView(source, R.id.allnote_num, "field 'allnoteNum'");
			target.allnoteNum = finder.castView(view, R.id.allnote_num, "field 'allnoteNum'");
			view = finder.findRequiredView(source, R.id.next_icon, "field 'nextIcon'");
			target.nextIcon = finder.castView(view, R.id.next_icon, "field 'nextIcon'");
			// Rows that also take clicks reuse the view just found for the listener, so the cast
			// field and the listener always refer to the same view.
			view = finder.findRequiredView(source, R.id.go_allnote, "field 'goAllnote' and method 'onViewClicked'");
			target.goAllnote = finder.castView(view, R.id.go_allnote, "field 'goAllnote'");
			// DebouncingOnClickListener ignores a second click until the main thread has run the
			// reset it posts after the first, so a fast double tap on a row fires the handler
			// once.
			view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
						android.view.View v
					) {
						// Every listener in this binder forwards to the same onViewClicked, which
						// separates the rows and the add button by view id.
						target.onViewClicked(v);
					}
				});
			view = finder.findRequiredView(source, R.id.times_icon, "field 'timesIcon'");
			target.timesIcon = finder.castView(view, R.id.times_icon, "field 'timesIcon'");
			view = finder.findRequiredView(source, R.id.allnote_times, "field 'allnoteTimes'");
			target.allnoteTimes = finder.castView(view, R.id.allnote_times, "field 'allnoteTimes'");
			view = finder.findRequiredView(source, R.id.go_alltimes, "field 'goAlltimes' and method 'onViewClicked'");
			target.goAlltimes = finder.castView(view, R.id.go_alltimes, "field 'goAlltimes'");
			view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
						android.view.View v
					) {
						target.onViewClicked(v);
					}
				});
			view = finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'");
			target.likeIcon = finder.castView(view, R.id.like_icon, "field 'likeIcon'");
			view = finder.findRequiredView(source, R.id.allcollention_num, "field 'allcollentionNum'");
			target.allcollentionNum = finder.castView(view, R.id.allcollention_num, "field 'allcollentionNum'");
			view = finder.findRequiredView(source, R.id.go_allcollection, "field 'goAllcollection' and method 'onViewClicked'");
			target.goAllcollection = finder.castView(view, R.id.go_allcollection, "field 'goAllcollection'");
			view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
						android.view.View v
					) {
						target.onViewClicked(v);
					}
				});
			view = finder.findRequiredView(source, R.id.del_icon, "field 'delIcon'");
			target.delIcon = finder.castView(view, R.id.del_icon, "field 'delIcon'");
			view = finder.findRequiredView(source, R.id.alldel_num, "field 'alldelNum'");
			target.alldelNum = finder.castView(view, R.id.alldel_num, "field 'alldelNum'");
			view = finder.findRequiredView(source, R.id.go_alldel, "field 'goAlldel' and method 'onViewClicked'");
			target.goAlldel = finder.castView(view, R.id.go_alldel, "field 'goAlldel'");
			view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
						android.view.View v
					) {
						target.onViewClicked(v);
					}
				});
			view = finder.findRequiredView(source, R.id.set_icon, "field 'setIcon'");
			target.setIcon = finder.castView(view, R.id.set_icon, "field 'setIcon'");
			view = finder.findRequiredView(source, R.id.allset_num, "field 'allsetNum'");
			target.allsetNum = finder.castView(view, R.id.allset_num, "field 'allsetNum'");
			view = finder.findRequiredView(source, R.id.go_allset, "field 'goAllset' and method 'onViewClicked'");
			target.goAllset = finder.castView(view, R.id.go_allset, "field 'goAllset'");
			view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
						android.view.View v
					) {
						target.onViewClicked(v);
					}
				});
			view = finder.findRequiredView(source, R.id.add_note, "field 'addNote' and method 'onViewClicked'");
			target.addNote = finder.castView(view, R.id.add_note, "field 'addNote'");
			view.setOnClickListener(
				new butterknife.internal.DebouncingOnClickListener() {
					@Override
					public void doClick(
						android.view.View v
					) {
						target.onViewClicked(v);
					}
				});
			// The tab strip, pager, overflow icon and hint panel are bound without listeners; the
			// overflow icon gets its click handler later, in HomeActivity.
			view = finder.findRequiredView(source, R.id.main_tab, "field 'mainTab'");
			target.mainTab = finder.castView(view, R.id.main_tab, "field 'mainTab'");
			view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mainViewpager'");
			target.mainViewpager = finder.castView(view, R.id.main_viewpager, "field 'mainViewpager'");
			view = finder.findRequiredView(source, R.id.add_more, "field 'addMore'");
			target.addMore = finder.castView(view, R.id.add_more, "field 'addMore'");
			view = finder.findRequiredView(source, R.id.home_show_or_hint, "field 'homeShowOrHint'");
			target.homeShowOrHint = finder.castView(view, R.id.home_show_or_hint, "field 'homeShowOrHint'");
		}

		/**
		 * Clears exactly the 23 fields that bind assigned. The click listeners set in bind stay on
		 * the views and still reference the target.
		 */
		@Override
		public void unbind(T target) {
			target.topPanel = null;
			target.topTXt = null;
			target.noteIcon = null;
			target.allnoteNum = null;
			target.nextIcon = null;
			target.goAllnote = null;
			target.timesIcon = null;
			target.allnoteTimes = null;
			target.goAlltimes = null;
			target.likeIcon = null;
			target.allcollentionNum = null;
			target.goAllcollection = null;
			target.delIcon = null;
			target.alldelNum = null;
			target.goAlldel = null;
			target.setIcon = null;
			target.allsetNum = null;
			target.goAllset = null;
			target.addNote = null;
			target.mainTab = null;
			target.mainViewpager = null;
			target.addMore = null;
			target.homeShowOrHint = null;
		}
	}
