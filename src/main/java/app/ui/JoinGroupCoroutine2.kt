/*
 * Joins the card's square through the API, marks a copy of the card as followed in the fragment's
 * adapter under its source tag, and toasts the server tip, or a fixed fallback when the tip is
 * blank. It then calls launchBlock(null). Any exception goes to SqNavigation.handleError with a
 * callback bound to the fragment.
 */
package app.ui

import app.util.StringUtils
import app.api.ApiClient
import app.model.SqCard

suspend fun joinGroupCoroutine2(joinRequest: SqCard, fragment: CommunityFragment) {
                    try {
                        val ve1 = ApiClient.instance.bindSquare(joinRequest.sq)
                        fragment.adapter.updateFollow(SqCard.`copy$default`(joinRequest), fragment.sourceTag)
                        val context = fragment.requireContext()
                        val h = ve1.tip
                        UrlRouter.showToast(context, if (StringUtils.isBlank(h)) "加入成功" else h)
                        fragment.launchBlock(null)
                    } catch (e1: Exception) {
                        SqNavigation.handleError(fragment.requireContext(), e1, MemberActionLambda(fragment, 0))
                    }
                }
