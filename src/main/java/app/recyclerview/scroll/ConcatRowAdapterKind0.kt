/*
 * Lets one RecyclerView adapter either join several child adapters into one list (kind 0) or serve
 * a single screen's list (other kinds). In kind 0, owner holds an AdapterRegistry that keeps a
 * wrapper per child with its item count, view-type store and stable-id lookup. Position-based
 * calls map a global position to a wrapper and local position through registry.slotFor, then reset
 * the slot and hand it back as cachedSlot. Binding records which wrapper owns each holder, and the
 * recycle callbacks read that record and clear it, so a holder must be bound here before they run.
 * For other kinds, item count and view creation go through a new ConcatRowAdapter built on owner
 * as the activity; the other calls go to the superclass or return without work.
 */
package app.recyclerview.scroll

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder as BaseHolder
import cn.velbedex.ui.BaseActivity
import java.lang.ref.WeakReference
import util.Checks

/*
 * ConcatRowAdapter's concatenating mode (kind 0), kept aside as it stood there. It drives
 * RecyclerView's ConcatAdapter internals (AdapterRegistry, AdapterWrapper and their view-type and
 * stable-id stores), and no caller builds it: every caller passes an activity and a kind from 1
 * to 9; for those kinds it hands over to ConcatRowAdapter. This file is listed in
 * build-excludes/out.txt and is not part of the build.
 */

// One adapter for several screens: [kind] selects which list is bound,
// kind 0 concatenates child adapters kept in an AdapterRegistry.
class ConcatRowAdapterKind0 : ChatAdapter {
    /**
     * The adapter-array constructor sets this to 0; the activity constructor keeps whatever kind
     * it is given.
     */
    val kind: Int
    /**
     * Holds an AdapterRegistry when built from adapters and the activity otherwise; each kind-0
     * branch casts it to AdapterRegistry.
     */
    val owner: Any

    constructor(activity: BaseActivity, kind: Int) : super() {
        this.kind = kind
        this.owner = activity
    }

    override fun findRelativeAdapterPositionIn(findPositionOf: RecyclerView.Adapter<out BaseHolder>, viewHolder: BaseHolder, localPosition: Int): Int {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val wrapper = registry.wrapperByHolder.get(viewHolder) as AdapterWrapper?
                val result: Int
                // A holder with no recorded wrapper was not bound through this adapter, so it has
                // no position here.
                if (wrapper == null) {
                    result = RecyclerView.NO_POSITION
                } else {
                    // The child's position is the global one minus the wrapper's offset. For
                    // example, an offset of 5 and a localPosition of 7 give child position 2. It
                    // must lie in [0, itemCount) of that child, or the check below throws.
                    val composedPosition: Int = localPosition - registry.offsetOf(wrapper)
                    val adapter: ChatAdapter = wrapper.adapter
                    val adapterItemCount: Int = adapter.getItemCount()
                    if (composedPosition < 0 || composedPosition >= adapterItemCount) {
                        throw IllegalStateException(
                                "Detected inconsistent adapter updates. The local position of the view holder maps to "
                                        + composedPosition + " which is out of bounds for the adapter with size " + adapterItemCount
                                        + ".Make sure to immediately call notify methods in your adapter when you change the backing dataviewHolder:"
                                        + viewHolder + "adapter:" + findPositionOf)
                    }
                    // The child resolves the position itself, so nested concatenations each strip
                    // their own offset.
                    result = adapter.findRelativeAdapterPositionIn(findPositionOf, viewHolder, composedPosition)
                }
                return result
            }
            else -> return super.findRelativeAdapterPositionIn(findPositionOf, viewHolder, localPosition)
        }
    }

    override fun getItemCount(): Int {
        when (this.kind) {
            0 -> {
                // The total is the sum of the wrappers' item counts. For example, children of 3
                // and 4 items give 7, and no wrappers give 0.
                var count: Int = 0
                for (wrapper in (owner as AdapterRegistry).wrappers) {
                    count += wrapper.itemCount
                }
                return count
            }
            else -> return ConcatRowAdapter(owner as BaseActivity, kind).itemCount
        }
    }

    override fun getItemId(localPosition: Int): Long {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                // The slot names the owning wrapper and the local position. Once the id is read,
                // the slot is cleared and stored as cachedSlot so the next lookup can reuse it.
                val slot = registry.slotFor(localPosition)
                val wrapper = slot.wrapper as AdapterWrapper
                val position: Int = slot.position
                val localId: Long = wrapper.adapter.getItemId(position)
                // The child's own id is passed through the wrapper's stable-id lookup before it is
                // returned.
                val globalId: Long = wrapper.stableIds.toGlobalStableId(localId)
                // release the slot for re-use
                slot.inUse = false
                slot.wrapper = null
                slot.position = RecyclerView.NO_POSITION
                registry.cachedSlot = slot
                return globalId
            }
            else -> return super.getItemId(localPosition)
        }
    }

    override fun getItemViewType(globalPosition: Int): Int {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val slot = registry.slotFor(globalPosition)
                val wrapper = slot.wrapper as AdapterWrapper
                val localPosition: Int = slot.position
                val localType: Int = wrapper.adapter.getItemViewType(localPosition)
                // The child's type is mapped to a storage type. onCreateViewHolder reverses this
                // with toLocalType, so both must go through the same wrapper's viewTypes.
                val globalType: Int = wrapper.viewTypes.toStorageType(localType)
                // release the slot for re-use
                slot.inUse = false
                slot.wrapper = null
                slot.position = RecyclerView.NO_POSITION
                registry.cachedSlot = slot
                return globalType
            }
            else -> return super.getItemViewType(globalPosition)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val views = registry.attachedViews
                // If this RecyclerView is already listed, nothing is added and no child is
                // notified a second time.
                for (reference in views) {
                    if (reference.get() === recyclerView) {
                        return
                    }
                }
                // A WeakReference does not hold the RecyclerView strongly.
                views.add(WeakReference(recyclerView))
                // Every child is told about the new RecyclerView.
                for (wrapper in registry.wrappers) {
                    wrapper.adapter.onAttachedToRecyclerView(recyclerView)
                }
                return
            }

            else -> return
        }
    }

    /**
     * Only kind 0 binds here; other kinds return without binding.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val slot = registry.slotFor(position)
                // bookkeep holder -> wrapper mapping
                registry.wrapperByHolder.put(holder, slot.wrapper as AdapterWrapper)
                val wrapper = slot.wrapper as AdapterWrapper
                val localPosition: Int = slot.position
                wrapper.adapter.onBindViewHolder(holder, localPosition)
                // release the slot for re-use
                slot.inUse = false
                slot.wrapper = null
                slot.position = RecyclerView.NO_POSITION
                registry.cachedSlot = slot
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val owner: Any = this.owner
        when (this.kind) {
            0 -> {
                // The builder finds the wrapper whose storage owns this global view type. Its
                // local type is then what the child adapter sees.
                val wrapper = (owner as AdapterRegistry).builder.wrapperForViewType(viewType)
                val localType: Int = wrapper.viewTypes.toLocalType(viewType)
                return wrapper.adapter.onCreateViewHolder(parent, localType)
            }
            else -> return ConcatRowAdapter(owner as BaseActivity, kind).onCreateViewHolder(parent, viewType)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val views = registry.attachedViews
                // The list is walked from the end so that removeAt does not shift entries not yet
                // visited. Cleared references are dropped along the way, and the walk stops at the
                // first match.
                var i: Int = views.size - 1
                while (i >= 0) {
                    val ref = views.get(i)
                    if (ref.get() == null) {
                        views.removeAt(i)
                    } else if (ref.get() === recyclerView) {
                        views.removeAt(i)
                        break
                    }
                    i--
                }

                // Children are notified even if the RecyclerView was not in the list.
                for (wrapper in registry.wrappers) {
                    wrapper.adapter.onDetachedFromRecyclerView(recyclerView)
                }
                return
            }

            else -> return
        }
    }

    override fun onFailedToRecycleView(holder: BaseHolder): Boolean {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val byHolder = registry.wrapperByHolder
                val targetWrapper = byHolder.get(holder) as AdapterWrapper?
                if (targetWrapper == null) {
                    throw IllegalStateException(
                            "Cannot find wrapper for " + holder + ", seems like it is not bound by this adapter: " + registry)
                }
                // The child decides the result, and only afterwards is the holder's record
                // removed.
                val result: Boolean = targetWrapper.adapter.onFailedToRecycleView(holder)
                byHolder.remove(holder)
                return result
            }

            else -> return super.onFailedToRecycleView(holder)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        when (this.kind) {
            0 -> {
                (owner as AdapterRegistry).wrapperFor(holder).adapter.onViewAttachedToWindow(holder)
                return
            }

            else -> return
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        when (this.kind) {
            0 -> {
                (owner as AdapterRegistry).wrapperFor(holder).adapter.onViewDetachedFromWindow(holder)
                return
            }

            else -> return
        }
    }

    override fun onViewRecycled(holder: BaseHolder) {
        when (this.kind) {
            0 -> {
                val registry = owner as AdapterRegistry
                val byHolder = registry.wrapperByHolder
                val targetWrapper = byHolder.get(holder) as AdapterWrapper?
                if (targetWrapper == null) {
                    throw IllegalStateException(
                            "Cannot find wrapper for " + holder + ", seems like it is not bound by this adapter: " + registry)
                }
                // The record is removed after the child has seen the holder, so a later recycle of
                // the same holder without a new bind throws.
                targetWrapper.adapter.onViewRecycled(holder)
                byHolder.remove(holder)
                return
            }

            else -> return
        }
    }

    /**
     * Children are appended in array order, each at the current end of wrappers. The registry is
     * created with this adapter as its concatenation.
     */
    constructor(adapters: Array<ChatAdapter>) : super() {
        this.kind = 0
        val list = adapters.asList()
        this.owner = AdapterRegistry(this)
        for (adapter in list) {
            val registry = owner as AdapterRegistry
            val wrappers = registry.wrappers
            val index: Int = wrappers.size
            if (index < 0 || index > wrappers.size) {
                throw IndexOutOfBoundsException("Index must be between 0 and " + wrappers.size + ". Given:" + index)
            }
            // stable id mode 1 means the concatenation has no stable ids
            if (registry.stableIdMode != 1) {
                // When the mode is not 1, each child must report stable ids or checkArgument
                // rejects it. In mode 1, a child with stable ids only logs a warning.
                Checks.checkArgument(
                        "All sub adapters must have stable ids when stable id mode is ISOLATED_STABLE_IDS or SHARED_STABLE_IDS",
                        adapter.hasStableIds)
            } else if (adapter.hasStableIds) {
                Log.w("ConcatAdapter",
                        "Stable ids in the adapter will be ignored as the ConcatAdapter is configured not to have stable ids")
            }
            // Children are compared by identity, so the same adapter instance passed twice yields
            // one wrapper.
            var existing: Int = -1
            for (i in 0 until wrappers.size) {
                if (wrappers.get(i).adapter === adapter) {
                    existing = i
                    break
                }
            }
            val found = if (existing == -1) null else wrappers.get(existing)
            if (found != null) {
                continue
            }
            // Each new wrapper gets its own lookup from the registry's shared stableIdStorage.
            val lookup = registry.stableIdStorage.createStableIdLookup()
            val wrapper = AdapterWrapper(adapter, registry, registry.builder, lookup)
            wrappers.add(index, wrapper)
            // The new child is attached to every RecyclerView already recorded whose reference is
            // still live.
            for (reference in registry.attachedViews) {
                val view = reference.get()
                if (view != null) {
                    adapter.onAttachedToRecyclerView(view)
                }
            }
            // The range is announced only when the child has items. For example, if offsetOf
            // returns 3 for a child of 2 items, positions 3 and 4 are reported as inserted.
            if (wrapper.itemCount > 0) {
                registry.concatAdapter.notifyItemRangeInserted(registry.offsetOf(wrapper), wrapper.itemCount)
            }
            // The restoration policy is recomputed after each child is added.
            registry.updateRestorationPolicy()
        }
        // Stable ids are set once, after all children are added, and are on unless the registry's
        // mode is 1.
        setHasStableIds((owner as AdapterRegistry).stableIdMode != 1)
    }
}
