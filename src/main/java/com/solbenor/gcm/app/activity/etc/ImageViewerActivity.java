/*
 * Shows a swipeable full-screen gallery of images given as an array of paths, starting at a chosen
 * index. Each page is an ImageFragment that loads its path through Glide into an image view wired
 * to a zoom attacher. The pager adapter creates one fragment per path and removes fragments
 * outright when their pages are dropped. A dot indicator follows the selected page and is hidden
 * when there is only one image.
 */
package com.solbenor.gcm.app.activity.etc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solbenor.gcm.R;
import com.solbenor.gcm.app.activity.BaseActivity;
import com.solbenor.gcm.app.view.CircleViewPagerIndicator;
import com.solbenor.gcm.module.GlideFacade;

public class ImageViewerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String EXTRA_PATH = "extra_path";
    public static final String EXTRA_POSITION = "extra_position";

    private CircleViewPagerIndicator pageIndicator;
    private ImageViewerActivity.ImagePagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private String[] paths;
    private int startPosition;

    /**
     * One gallery page; its path arrives in the "path" argument set by ImagePagerAdapter.getItem.
     */
    public static class ImageFragment extends Fragment {
        private ImageView imageView;
        private uk.co.senab.photoview.PhotoViewAttacher zoomAttacher;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String path = getArguments().getString("path");

            // The image view and its attacher are made once per fragment instance and reused if
            // the view is created again.
            if (imageView == null) {
                imageView = new AppCompatImageView(getContext()) {
                    @Override
                    public void setImageBitmap(Bitmap bm) {
                        super.setImageBitmap(bm);
                        // Every image change tells the attacher to recompute its zoom for the new
                        // drawable, because Glide sets first the placeholder and then the final
                        // image through these setters.
                        zoomAttacher.update();
                    }

                    @Override
                    public void setImageResource(int resId) {
                        super.setImageResource(resId);
                        zoomAttacher.update();
                    }

                    @Override
                    public void setImageDrawable(Drawable drawable) {
                        super.setImageDrawable(drawable);
                        zoomAttacher.update();
                    }
                };

                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                zoomAttacher = new uk.co.senab.photoview.PhotoViewAttacher(imageView);
            }

            // Loads at 70 percent of the view's target size, skips Glide's memory cache, shows the
            // placeholder in the meantime and cross-fades to the image.
            GlideFacade.with(this).load(path).sizeMultiplier(0.7f).placeholder(R.drawable.placeholder).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);

            return imageView;
        }
    }

    private class ImagePagerAdapter extends FragmentPagerAdapter {
        public ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle args = new Bundle();
            args.putString("path", paths[position]);
            // Fragment.instantiate builds the fragment from its class name and attaches the args.
            return Fragment.instantiate(ImageViewerActivity.this, ImageFragment.class.getName(), args);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // FragmentPagerAdapter on its own only detaches a fragment that leaves the page
            // window; removing it as well frees it, and commitAllowingStateLoss lets the removal
            // run after state has been saved.
            getSupportFragmentManager().beginTransaction().remove((Fragment)object).commitAllowingStateLoss();
        }

        @Override
        public int getCount() {
            // One page per path.
            return paths.length;
        }
    }

    public static void createInstance(Context context, String[] paths, int startPosition) {
        Intent intent = new Intent(context, ImageViewerActivity.class);

        intent.putExtra(EXTRA_PATH, paths);
        intent.putExtra(EXTRA_POSITION, startPosition);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);

        Intent intent = getIntent();
        paths = intent.getStringArrayExtra(EXTRA_PATH);
        startPosition = intent.getIntExtra(EXTRA_POSITION, 0);

        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.image_viewer_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // With a limit of 1, only the pages directly next to the current one are kept alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);

        pageIndicator = (CircleViewPagerIndicator) findViewById(R.id.image_viewer_pager_indicator);
        pageIndicator.setPageCount(paths.length);

        if (paths.length <= 1) {
            pageIndicator.setVisibility(View.GONE);
        }

        // Posting defers the jump until the queued task runs after onCreate returns; false moves
        // to the page without a scroll animation.
        viewPager.post(new Runnable() {

            @Override
            public void run() {
                viewPager.setCurrentItem(startPosition, false);
            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the dot indicator in step with the page the user lands on.
        pageIndicator.setPosition(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
