/*
 * Binds the promotions screen layout to a PromotionsRetailFragmentVM. It turns the view model's
 * shop, chain, business-info, paging, takeaway and delivery selection and login-stub LiveData into
 * view visibility, text, colours and images. Each observed source has a local field id and a dirty
 * bit: shop 0x1, paging 0x2, takeaway 0x4, business info 0x8, delivery 0x10, chain 0x20,
 * login-stub flag 0x40, included login stub 0x80, view model 0x100 and full refresh 0x200.
 * onFieldChange, setVariable and invalidateAll set these bits, and executeBindings takes and
 * clears them, then recomputes and writes only the affected views. The three included stub
 * bindings share this binding's lifecycle owner, invalidation and pending-binding checks.
 */
package ua.com.wl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions;
import ua.com.wl.dlp.data.db.entities.shop.Chain;
import ua.com.wl.dlp.data.db.entities.shop.Shop;
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs;
import ua.com.wl.dlp.databinding.LayoutStubErrorListBinding;
import ua.com.wl.dlp.databinding.LayoutStubLoginWithoutRegistrationBinding;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsImageView;
import ua.com.wl.presentation.views.binding.AttrsMaterialTextViewKt;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.binding.AttrsRubricsKt;
import ua.com.wl.presentation.views.binding.AttrsTextView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators;
import ua.com.wl.dlp.BR;

@SuppressWarnings("unchecked")
public class FragmentPromotionsBindingImpl extends FragmentPromotionsBinding  {

    /**
     * Sized to the 23 binding slots; setIncludes attaches the three included layouts to slot 1
     * (the NestedScrollableFrame) at slots 14, 15 and 16.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;
    static {
        String[] layouts = {"layout_stub_error_list", "layout_stub_empty_promotions_retail",
                "layout_stub_login_without_registration"};
        // The layout names, slot indices and layout resource ids are matched by position, so all
        // three arrays must keep the same order.
        sIncludes.setIncludes(1, layouts, new int[]{14, 15, 16}, new int[]{io.uployal.mashket.R.layout.layout_stub_error_list,
                        io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail,
                        io.uployal.mashket.R.layout.layout_stub_login_without_registration});
        // Views that carry no bound value but still need a field are mapped by id to slots 17 to
        // 22, so mapBindings can locate them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.mashket.R.id.shops_layout, 17);
        sViewsWithIds.put(io.uployal.mashket.R.id.shopName, 18);
        sViewsWithIds.put(io.uployal.mashket.R.id.shops_image_view, 19);
        sViewsWithIds.put(io.uployal.mashket.R.id.shop_schedule, 20);
        sViewsWithIds.put(io.uployal.mashket.R.id.info_about_shop, 21);
        sViewsWithIds.put(io.uployal.mashket.R.id.filter_button, 22);
    }

    /**
     * Bit set of pending changes, read and written only under synchronized(this); the
     * constructor's invalidateAll replaces the initial all-ones value with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views written by bindings that have no id-based field in the base class; the number in each
     * name is the view's binding slot.
     */
    public final LinearLayoutCompat mboundView10;
    public final LayoutStubErrorListBinding mboundView14;
    public final LayoutStubEmptyPromotionsRetailBinding mboundView15;
    public final ProgressBar mboundView2;
    public final MaterialTextView mboundView6;
    public final MaterialTextView mboundView7;
    public final MaterialTextView mboundView9;

    public FragmentPromotionsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the root view and fills a 23-element array in which each index is a
        // binding slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentPromotionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the slots passed here must match the parameter order of the superclass
        // constructor.
        super(bindingComponent, root
            , (LinearLayoutCompat) bindings[5]
            , (FloatingActionButton) bindings[22]
            , (MaterialTextView) bindings[21]
            , (LayoutStubLoginWithoutRegistrationBinding) bindings[16]
            , (MotionLayout) bindings[3]
            , (RecyclerView) bindings[13]
            , (LinearLayoutCompat) bindings[8]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[12]
            , (MaterialCardView) bindings[17]
            , (SwipeRefreshLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            );
        // Clearing the tag removes the layout marker that was used to find this view during
        // mapping.
        this.chainLayout.setTag(null);
        ViewDataBinding loginStubBinding = this.loginStub;
        // The included login stub is registered as a child binding only when the include was
        // found.
        if (loginStubBinding != null) {
            setContainedBinding(loginStubBinding);
        }
        ((NestedScrollableFrame) bindings[1]).setTag(null);
        this.mboundView10 = (LinearLayoutCompat) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (LayoutStubErrorListBinding) bindings[14];
        if (this.mboundView14 != null) {
            this.setContainedBinding(mboundView14);
        }
        this.mboundView15 = (LayoutStubEmptyPromotionsRetailBinding) bindings[15];
        if (this.mboundView15 != null) {
            this.setContainedBinding(mboundView15);
        }
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (MaterialTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (MaterialTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (MaterialTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.motionLayout.setTag(null);
        this.promotionsRecyclerView.setTag(null);
        this.shopInfoLayout.setTag(null);
        this.deliveryTextView.setTag(null);
        this.takeawayTextView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.shopImageView.setTag(null);
        // Storing the binding on the root view lets it be retrieved from that view later.
        root.setTag(io.uployal.mashket.R.id.dataBinding, this);
        // Schedules the first full bind with only the 0x200 bit, which every view-write mask
        // includes.
        invalidateAll();
    }

    /**
     * Like the other onChange handlers, this sets its bit only when the whole object changed
     * (BR._all) and returns true so a rebind follows; other field ids are ignored.
     */
    public final boolean onChangeSelectedTakeaway(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShowLoginStub(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePagingState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so any change arriving during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PromotionsRetailFragmentVM viewModel = mViewModel;
        // Starts as GONE and is raised to VISIBLE only when the chain should show or the chain
        // slice is not dirty.
        int chainLayoutVisibility = View.GONE;
        boolean hasPermissions;
        int errorStubVisibility;
        int loginStubVisibility;
        String shopName;
        boolean takeawaySelected;
        int shopInfoVisibility;
        String chainName;
        boolean hasChain;
        int motionLayoutVisibility;
        PagingUiState pagingState;
        boolean loadFinished;
        String shopImageUrl;
        ShopPermissions permissions;
        String shopAddress;
        int takeawayTextColor;
        boolean deliverySelected;
        int deliveryTextColor;
        // 0x37f covers every source bit except the included login stub's 0x80.
        if ((dirtyFlags & 0x37fL) != 0L) {
            // 0x301 means a shop change, a new view model or a full refresh.
            long shopFlags = dirtyFlags & 0x301L;
            if (shopFlags != 0L) {
                LiveData shopData;
                if (viewModel != null) {
                    shopData = viewModel.shop;
                } else {
                    shopData = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData; a null source
                // drops the observation.
                updateLiveDataRegistration(0, shopData);
                Shop shop;
                if (shopData != null) {
                    shop = (Shop) shopData.getValue();
                } else {
                    shop = null;
                }
                if (shop != null) {
                    shopAddress = shop.getAddress();
                    List imageUrls = shop.getPhotos();
                    // Only the first photo is used; the result is null when the list is null or
                    // empty.
                    shopImageUrl = imageUrls != null ? (String) CollectionsKt.firstOrNull(imageUrls) : null;
                    shopName = shop.getName();
                    permissions = shop.getPermissions();
                } else {
                    shopImageUrl = null;
                    permissions = null;
                    shopAddress = null;
                    shopName = null;
                }
                boolean addressEmpty = TextUtils.isEmpty(shopAddress);
                hasPermissions = permissions != null;
                // These extra bits record which branch was taken. For example, non-null
                // permissions set 0x2000 and 0x800000, and those bits later allow the takeaway and
                // delivery permission reads.
                if (shopFlags != 0L) {
                    if (hasPermissions) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x400000L;
                    }
                }
                boolean hasAddress = !addressEmpty;
                if ((dirtyFlags & 0x301L) != 0L) {
                    // The address result is recorded as one of two marker bits, 0x800000000 or
                    // 0x400000000.
                    dirtyFlags |= hasAddress ? 34359738368L : 17179869184L;
                }
                // The shop info block shows only for a non-empty address, so a null shop gives
                // GONE.
                shopInfoVisibility = hasAddress ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never written to views, because the view writes below test
                // the same 0x301 mask.
                shopInfoVisibility = View.VISIBLE;
                shopImageUrl = null;
                permissions = null;
                shopAddress = null;
                shopName = null;
                hasPermissions = false;
            }
            long pagingFlags = dirtyFlags & 0x302L;
            if (pagingFlags != 0L) {
                LiveData pagingData;
                if (viewModel != null) {
                    // asLiveData wraps the paging flow anew each time this branch runs, and slot 1
                    // registration moves the observer to the new wrapper.
                    pagingData = FlowLiveDataConversions.asLiveData(viewModel.pagingState, ViewModelExtKt.viewModelContext(viewModel));
                } else {
                    pagingData = null;
                }
                updateLiveDataRegistration(1, pagingData);
                if (pagingData != null) {
                    pagingState = (PagingUiState) pagingData.getValue();
                } else {
                    pagingState = null;
                }
                boolean hasError;
                if (pagingState != null) {
                    loadFinished = pagingState.isLoaded();
                    hasError = pagingState.isError;
                } else {
                    loadFinished = false;
                    hasError = false;
                }
                if (pagingFlags != 0L) {
                    // 0x8000 marks a finished load, and the isEmpty read further down happens only
                    // when it is set.
                    dirtyFlags |= loadFinished ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= hasError ? 134217728L : 67108864L;
                }
                // The error stub shows only when the state reports isError; a null state leaves it
                // GONE.
                if (!hasError) {
                    errorStubVisibility = View.GONE;
                } else {
                    errorStubVisibility = View.VISIBLE;
                }
            } else {
                pagingState = null;
                loadFinished = false;
                errorStubVisibility = View.VISIBLE;
            }
            long takeawayFlags = 0x304L & dirtyFlags;
            int primaryTextColor = io.uployal.mashket.R.color.color_text_primary;
            if (takeawayFlags != 0L) {
                LiveData takeawayData;
                if (viewModel != null) {
                    takeawayData = viewModel.takeawaySelected;
                } else {
                    takeawayData = null;
                }
                updateLiveDataRegistration(2, takeawayData);
                // safeUnbox turns a null Boolean into false, so an unset selection counts as not
                // selected.
                takeawaySelected = ViewDataBinding.safeUnbox(takeawayData != null ? (Boolean) takeawayData.getValue() : null);
                if (takeawayFlags != 0L) {
                    dirtyFlags |= takeawaySelected ? 536870912L : 268435456L;
                }
                // Takeaway text is branded when not selected and primary when selected.
                takeawayTextColor = ViewDataBinding.getColorFromResource(takeawayTextView,
                        !takeawaySelected ? io.uployal.mashket.R.color.color_branded : primaryTextColor);
            } else {
                takeawaySelected = false;
                takeawayTextColor = 0;
            }
            long deliveryFlags = 0x310L & dirtyFlags;
            if (deliveryFlags != 0L) {
                LiveData deliveryData;
                if (viewModel != null) {
                    deliveryData = viewModel.deliverySelected;
                } else {
                    deliveryData = null;
                }
                // Slot 4 is used for delivery; slot 3 belongs to business info, which is
                // registered further down.
                updateLiveDataRegistration(4, deliveryData);
                deliverySelected = ViewDataBinding.safeUnbox(deliveryData != null ? (Boolean) deliveryData.getValue() : null);
                if (deliveryFlags != 0L) {
                    dirtyFlags |= deliverySelected ? 137438953472L : 68719476736L;
                }
                deliveryTextColor = ViewDataBinding.getColorFromResource(deliveryTextView,
                        deliverySelected ? io.uployal.mashket.R.color.color_text_primary : io.uployal.mashket.R.color.color_branded);
            } else {
                deliveryTextColor = 0;
                deliverySelected = false;
            }
            // 0x328 means a chain, business-info or view-model change, or a full refresh.
            long chainFlags = dirtyFlags & 0x328L;
            if (chainFlags != 0L) {
                LiveData chainData;
                if (viewModel != null) {
                    chainData = viewModel.chain;
                } else {
                    chainData = null;
                }
                updateLiveDataRegistration(5, chainData);
                Chain chain;
                if (chainData != null) {
                    chain = (Chain) chainData.getValue();
                } else {
                    chain = null;
                }
                hasChain = chain != null;
                if (chainFlags != 0L) {
                    if (hasChain) {
                        // 0x200000000 is set only when a chain exists, and it gates the
                        // business-info read below.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // The name uses the narrower 0x320 mask, so a business-info change alone does not
                // re-read it.
                if ((dirtyFlags & 0x320L) != 0L && chain != null) {
                    chainName = chain.getName();
                } else {
                    chainName = null;
                }
            } else {
                chainName = null;
                hasChain = false;
            }
            long loginFlags = dirtyFlags & 0x340L;
            if (loginFlags != 0L) {
                LiveData loginData;
                if (viewModel != null) {
                    loginData = viewModel.showLoginStub;
                } else {
                    loginData = null;
                }
                updateLiveDataRegistration(6, loginData);
                // The login stub and the motion layout are always opposite: showLogin true gives
                // stub VISIBLE and motion GONE, and false gives the reverse.
                boolean showLogin = ViewDataBinding.safeUnbox(loginData != null ? (Boolean) loginData.getValue() : null);
                if (loginFlags != 0L) {
                    dirtyFlags |= showLogin ? 2147483648L : 1073741824L;
                }
                boolean hideLogin = !showLogin;
                loginStubVisibility = showLogin ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x340L) != 0L) {
                    dirtyFlags |= hideLogin ? 2097152L : 1048576L;
                }
                if (!hideLogin) {
                    motionLayoutVisibility = View.GONE;
                } else {
                    motionLayoutVisibility = View.VISIBLE;
                }
            } else {
                loginStubVisibility = View.VISIBLE;
                motionLayoutVisibility = View.VISIBLE;
            }
        } else {
            // Reached when only the 0x80 bit is set; none of the view writes below pass their
            // masks with these defaults.
            pagingState = null;
            loginStubVisibility = View.VISIBLE;
            chainName = null;
            motionLayoutVisibility = View.VISIBLE;
            shopInfoVisibility = View.VISIBLE;
            shopImageUrl = null;
            deliverySelected = false;
            takeawayTextColor = 0;
            shopName = null;
            errorStubVisibility = View.VISIBLE;
            loadFinished = false;
            hasChain = false;
            takeawaySelected = false;
            hasPermissions = false;
            permissions = null;
            shopAddress = null;
            deliveryTextColor = 0;
        }
        // the business settings are only read while a chain is present
        boolean showChain;
        // Business info is registered and read only in a pass where a chain exists; otherwise
        // showChain stays false.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData businessInfoData;
            if (viewModel != null) {
                businessInfoData = viewModel.businessInfo;
            } else {
                businessInfoData = null;
            }
            updateLiveDataRegistration(3, businessInfoData);
            BusinessInfoPrefs prefs;
            if (businessInfoData != null) {
                prefs = (BusinessInfoPrefs) businessInfoData.getValue();
            } else {
                prefs = null;
            }
            if (prefs != null) {
                showChain = prefs.getShopChain();
            } else {
                showChain = false;
            }
        } else {
            showChain = false;
        }
        boolean deliveryAvailable;
        // The delivery permission is read only when the shop block found permissions (0x800000).
        if ((dirtyFlags & 0x800000L) != 0L) {
            deliveryAvailable = ViewDataBinding.safeUnbox(permissions != null ? permissions.getDelivery() : null);
        } else {
            deliveryAvailable = false;
        }
        boolean listEmpty;
        // isEmpty is consulted only for a finished load (0x8000).
        if ((dirtyFlags & 0x8000L) != 0L && pagingState != null) {
            listEmpty = pagingState.isEmpty;
        } else {
            listEmpty = false;
        }
        boolean takeawayAvailable;
        if ((dirtyFlags & 0x2000L) != 0L) {
            takeawayAvailable = ViewDataBinding.safeUnbox(permissions != null ? permissions.getTakeaway() : null);
        } else {
            takeawayAvailable = false;
        }
        long shopFlags = dirtyFlags & 0x301L;
        int deliveryVisibility;
        int takeawayVisibility;
        if (shopFlags != 0L) {
            // Without permissions, both the takeaway and delivery options are hidden.
            if (!hasPermissions) {
                takeawayAvailable = false;
            }
            if (!hasPermissions) {
                deliveryAvailable = false;
            }
            if (shopFlags != 0L) {
                dirtyFlags |= takeawayAvailable ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x301L) != 0L) {
                dirtyFlags |= deliveryAvailable ? 33554432L : 16777216L;
            }
            // For example, takeaway permission true and delivery null give takeaway VISIBLE and
            // delivery GONE.
            if (takeawayAvailable) {
                takeawayVisibility = View.VISIBLE;
            } else {
                takeawayVisibility = View.GONE;
            }
            if (!deliveryAvailable) {
                deliveryVisibility = View.GONE;
            } else {
                deliveryVisibility = View.VISIBLE;
            }
        } else {
            takeawayVisibility = View.VISIBLE;
            deliveryVisibility = View.VISIBLE;
        }
        long pagingFlags = dirtyFlags & 0x302L;
        int emptyStubVisibility;
        if (pagingFlags != 0L) {
            // The empty stub shows only for a finished, empty list; an unfinished load keeps it
            // GONE even when the list is empty.
            if (!loadFinished) {
                listEmpty = false;
            }
            if (pagingFlags != 0L) {
                dirtyFlags |= listEmpty ? 524288L : 262144L;
            }
            if (!listEmpty) {
                emptyStubVisibility = View.GONE;
            } else {
                emptyStubVisibility = View.VISIBLE;
            }
        } else {
            emptyStubVisibility = View.VISIBLE;
        }
        long chainFlags = dirtyFlags & 0x328L;
        if (chainFlags != 0L) {
            // The chain layout shows only when a chain exists and the business-info shop-chain
            // flag is true; a null chain or null prefs keeps it GONE.
            if (!hasChain) {
                showChain = false;
            }
            if (chainFlags != 0L) {
                dirtyFlags |= showChain ? 131072L : 65536L;
            }
            if (showChain) {
                chainLayoutVisibility = View.VISIBLE;
            }
        } else {
            // This default is never applied, because the write below tests the same 0x328 mask.
            chainLayoutVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x328L) != 0L) {
            this.chainLayout.setVisibility(chainLayoutVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            this.loginStub.setVisibility(loginStubVisibility);
            this.motionLayout.setVisibility(motionLayoutVisibility);
        }
        // 0x200 is set only by invalidateAll, so this static setup of rubrics, list decoration
        // spacing and option icons runs again on every full invalidation.
        if ((dirtyFlags & 0x200L) != 0L) {
            AttrsRubricsKt.setupRubrics(this.mboundView10);
            RecyclerView recyclerView = this.promotionsRecyclerView;
            float dimension = recyclerView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_16);
            float dimension1 = this.promotionsRecyclerView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_4);
            float dimension2 = this.promotionsRecyclerView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_16);
            AttrsRecyclerView.setItemDecoration(recyclerView,
                    ItemDecorators.linearSpaceDecoration(dimension, dimension1, dimension2));
            AttrsRecyclerView.setUp(this.promotionsRecyclerView);
            AttrsRecyclerView.setUp(this.promotionsRecyclerView);
            MaterialTextView deliveryView = this.deliveryTextView;
            AttrsMaterialTextViewKt.setDrawable(deliveryView,
                    AppCompatResources.getDrawable(deliveryView.getContext(), io.uployal.mashket.R.drawable.ic_order_delivery),
                    this.deliveryTextView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12),
                    this.deliveryTextView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12), 1);
            MaterialTextView takeawayView = this.takeawayTextView;
            AttrsMaterialTextViewKt.setDrawable(takeawayView,
                    AppCompatResources.getDrawable(takeawayView.getContext(), io.uployal.mashket.R.drawable.ic_takeaway),
                    this.takeawayTextView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12),
                    this.takeawayTextView.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12), 1);
        }
        // The paging state drives the error stub, the empty stub, the progress bar, the list and
        // the refresh indicator together.
        if ((dirtyFlags & 0x302L) != 0L) {
            this.mboundView14.setUiState(pagingState);
            this.mboundView14.setVisibility(errorStubVisibility);
            this.mboundView15.setVisibility(emptyStubVisibility);
            AttrsPagingUiState.bindProgress(this.mboundView2, pagingState);
            AttrsPagingUiState.bindList(this.promotionsRecyclerView, pagingState);
            AttrsPagingUiState.bindRefreshing(this.swipeRefreshLayout, pagingState);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, chainName);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            MaterialTextView shopNameView = this.mboundView7;
            // The CHOOSE_SHOP string is passed as the fallback text for the shop name.
            AttrsTextView.setTextOrDefault(shopNameView, shopName, shopNameView.getResources().getString(io.uployal.mashket.R.string.CHOOSE_SHOP));
            this.mboundView9.setText(shopAddress);
            // The first shop photo URL is used both as the motion layout background and as the
            // shop image.
            AttrsRubricsKt.bindBackground(this.motionLayout, shopImageUrl);
            this.shopInfoLayout.setVisibility(shopInfoVisibility);
            this.deliveryTextView.setVisibility(deliveryVisibility);
            this.takeawayTextView.setVisibility(takeawayVisibility);
            AttrsImageView.loadImage(this.shopImageView, shopImageUrl);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            this.deliveryTextView.setTextColor(deliveryTextColor);
            AttrsRubricsKt.setSelectedState(this.deliveryTextView, deliverySelected);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            this.takeawayTextView.setTextColor(takeawayTextColor);
            AttrsRubricsKt.setSelectedState(this.takeawayTextView, takeawaySelected);
        }
        // The included bindings are flushed on every pass, whatever the flags, so their own
        // pending changes apply in the same frame.
        this.mboundView14.executePendingBindings();
        this.mboundView15.executePendingBindings();
        this.loginStub.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (loginStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x200 is part of every mask in
            // executeBindings, so all values are recomputed.
            mDirtyFlags = 0x200L;
        }
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        loginStub.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                        }
                    }
                    return changed;
                }
            case 1:
                return onChangePagingState(fieldId);
            case 2:
                return onChangeSelectedTakeaway(fieldId);
            case 3:
                return onChangeBusinessInfo(fieldId);
            case 4:
                return onChangeSelectedDelivery(fieldId);
            case 5:
                return onChangeChain(fieldId);
            case 6:
                return onChangeShowLoginStub(fieldId);
            // Bit 0x80 is outside the 0x37f mask and every view-write mask, so it only causes a
            // pass that flushes the children.
            case 7:
                return onChangeLoginStub(fieldId);
            case 8:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        loginStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (BR.viewModel == variableId) {
            PromotionsRetailFragmentVM viewModel = (PromotionsRetailFragmentVM) variable;
            // Registering the view model at slot 8 lets its own change notifications reach
            // onChangeViewModel.
            updateRegistration(8, viewModel);
            this.mViewModel = viewModel;
            synchronized (this) {
                // 0x100 is in every source mask, so a new view model re-reads and re-registers all
                // of its LiveData.
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeLoginStub(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBusinessInfo(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeChain(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSelectedDelivery(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
