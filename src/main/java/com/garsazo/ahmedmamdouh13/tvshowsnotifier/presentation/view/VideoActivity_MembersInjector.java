/*
 * Gives a VideoActivity its adRequest and a Repository, which is assigned straight to the repo
 * field, from two providers fixed at construction. injectMembers reads one object from each
 * provider and writes it through a static setter. The setters can also be used singly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.google.android.gms.ads.AdRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<AdRequest> adRequestProvider;

  private final Provider<Repository> repoProvider;

  public VideoActivity_MembersInjector(
      Provider<AdRequest> adRequestProvider, Provider<Repository> repoProvider) {
    this.adRequestProvider = adRequestProvider;
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<AdRequest> adRequestProvider, Provider<Repository> repoProvider) {
    return new VideoActivity_MembersInjector(adRequestProvider, repoProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The ad request is set first, then the repository. Each injection calls get() on both
    // providers again.
    injectAdRequest(instance, adRequestProvider.get());
    injectRepo(instance, repoProvider.get());
  }

  public static void injectAdRequest(VideoActivity instance, AdRequest adRequest) {
    instance.adRequest = adRequest;
  }

  public static void injectRepo(VideoActivity instance, Repository repo) {
    instance.repo = repo;
  }
}
