/*
 * Keeps a food-ordering cart in step with a repository and builds the item lists shown on the cart
 * and checkout screens. Cart changes arrive in one of two ways. The first is a PublishSubject of
 * action/dish pairs, handled one at a time on the Android main thread and turned into result
 * pairs. The second is applyAction, which chains repository completables in call order. The
 * observe methods map each list the repository emits to the company of its first dish and, in some
 * streams, to the delivery price at the current address. The in-memory dishes list and the
 * delivery option saved in the repository are shared state, read and rewritten by several of these
 * paths, so each read sees whatever was written last.
 */
package app.checkout;

import app.adapters.CheckoutItem;
import P6.LocationInteractor;
import logging.ErrorLogger;
import app.mapper.AndroidUtilsKt;
import app.mapper.PriceTimeKt;
import profile.ProfileInteractor;
import app.repository.CartRepository;
import resources.ResourceManager;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.reactivestreams.Publisher;

import ru.rallevel.eda.entity.Address;
import ru.rallevel.eda.entity.Company;
import ru.rallevel.eda.entity.DeliveryOption;
import ru.rallevel.eda.entity.DeliveryPriceData;
import ru.rallevel.eda.entity.Dish;
import ru.rallevel.eda.entity.PaymentItem;
import ru.rallevel.eda.entity.PickupPoint;
import ru.rallevel.eda.entity.Point;
import ru.rallevel.eda.entity.Recommendate;
import ru.rallevel.eda.entity.request.DeliveryPriceRequest;
import ru.rallevel.eda.entity.request.OrderRequest;
import ru.rallevel.eda.entity.request.RecommendationRequest;
import ru.rallevel.eda.entity.response.CalculateResponse;
import ru.rallevel.eda.entity.response.DeliveryPriceResponse;

public final class CartInteractor {
   private final CartRepository repository;
   private final LocationInteractor locationInteractor;
   private final ProfileInteractor profileInteractor;
   private final ResourceManager resourceManager;
   /**
    * Read by isPickupPointChanged and written only through setDirty; CLEAR_AND_ADD and resetCart
    * both reset it to false.
    */
   private boolean dirty;
   /**
    * Fed by sendAction. A PublishSubject drops pairs sent while nothing subscribes, so actions are
    * only handled while something listens to getActionResults.
    */
   private final PublishSubject actions;
   /**
    * Built once in the constructor; each subscriber attaches its own handler chain to the shared
    * subject.
    */
   private final Observable actionResults;
   /**
    * Passed as the count argument to every getRecommendations call.
    */
   private final int recommendationLimit;
   /**
    * Set only through setDeliveryFlags and read back only by isDeliveryEnabled; nothing else in
    * this class acts on it.
    */
   private boolean deliveryEnabled;
   /**
    * Set only through setPaymentEnabled and read back only by isPaymentEnabled.
    */
   private boolean paymentEnabled;
   /**
    * In-memory copy of the cart. It starts empty, and observeDeliveryPrices and
    * observeDishesWithDelivery replace it with a mutable copy of each non-empty list the
    * repository emits.
    */
   private List dishes;
   /**
    * Stored together with deliveryEnabled by setDeliveryFlags.
    */
   private int pickupPointId;

   public CartInteractor(
      CartRepository repository,
      LocationInteractor locationInteractor,
      ProfileInteractor profileInteractor,
      ResourceManager resourceManager
   ) {
      this.repository = repository;
      this.locationInteractor = locationInteractor;
      this.profileInteractor = profileInteractor;
      this.resourceManager = resourceManager;
      PublishSubject subject = PublishSubject.create();
      this.actions = subject;
      this.recommendationLimit = 51;
      this.dishes = (List)(new ArrayList());
      // Every action pair is moved to the main thread before handling, so the edits to dishes
      // below happen there.
      Observable onMainThread = this.actions.observeOn(AndroidSchedulers.mainThread());
      // Maps one (action, dish) pair to a Single of (result, dish). concatMapSingle below waits
      // for each Single before taking the next pair, so repository calls keep the order in which
      // actions were sent.
      Function1 handler = new Function1<Pair, SingleSource>() {
         public final SingleSource invoke(Pair pair) {
            Action action = (Action)pair.component1();
            final Dish dish = (Dish)pair.component2();
            SingleSource result;
            switch (action) {
               case ADD: {
                  // The dish joins the in-memory list before the company check below, so it stays
                  // in dishes even when the result is OTHER_COMPANY and the repository never
                  // stores it.
                  if (dish != null) {
                     CartInteractor.this.dishes.add(dish);
                  }

                  // Reads the cart's current dishes once. first() takes the first emission, or
                  // gives an empty list if the stream ends without one.
                  Single firstDishes = CartInteractor.this.repository.observeDishes().first(CollectionsKt.emptyList());
                  Function1 addHandler = new Function1<List, SingleSource>() {
                     public final SingleSource invoke(List dishList) {
                        SingleSource source;
                        // A dish from another company can't share the cart with the current dishes
                        if (!dishList.isEmpty() && ((Dish)dishList.get(0)).getCompanyId() != dish.getCompanyId()) {
                           // Example: the cart holds dishes of company 3 and the new dish belongs
                           // to company 5, so the result is OTHER_COMPANY and the repository is
                           // left unchanged.
                           source = Single.just(new Pair(ActionResult.OTHER_COMPANY, dish));
                        } else {
                           // For an empty cart or the same company, the ADDED pair follows only
                           // after addDish completes; an error in addDish fails this Single
                           // instead.
                           source = CartInteractor.this.repository.addDish(dish).andThen(Single.just(new Pair(ActionResult.ADDED, dish)));
                        }

                        return source;
                     }
                  };
                  result = firstDishes.flatMap(o -> addHandler.invoke(o));
                  break;
               }
               case DELETE: {
                  // List.remove drops only the first equal element, so a dish added twice stays
                  // once in memory.
                  CartInteractor.this.dishes.remove(dish);
                  result = CartInteractor.this.repository.removeDish(dish).andThen(Single.just(new Pair(ActionResult.DELETED, dish)));
                  break;
               }
               case CLEAR: {
                  CartInteractor.this.dishes.clear();
                  // The CLEARED pair carries no dish.
                  result = CartInteractor.this.repository.clearCart().andThen(Single.just(new Pair(ActionResult.CLEARED, null)));
                  break;
               }
               case CLEAR_AND_ADD: {
                  CartInteractor.this.dishes.clear();
                  if (dish != null) {
                     CartInteractor.this.dishes.add(dish);
                  }

                  // Clears the dirty flag together with the list, as resetCart does.
                  CartInteractor.this.setDirty(false);
                  // toSingle turns the completed clear into the dish so the flatMap below can add
                  // it back; ADDED is emitted only after both repository steps finish.
                  Single clearedDish = CartInteractor.this.repository.clearCart().toSingle(() -> dish);
                  Function1 readdHandler = new Function1<Dish, SingleSource>() {
                     public final SingleSource invoke(Dish it) {
                        return CartInteractor.this.repository.addDish(it).andThen(Single.just(new Pair(ActionResult.ADDED, dish)));
                     }
                  };
                  result = clearedDish.flatMap(o -> readdHandler.invoke(o));
                  break;
               }
               default:
                  // Reached only for an Action value not handled above.
                  throw new NoWhenBranchMatchedException();
            }

            return result;
         }
      };
      // concatMapSingle subscribes to one Single at a time. If any of them fails, the results
      // stream ends with that error and later actions are not handled by it.
      Observable results = onMainThread.concatMapSingle(o -> handler.invoke(o));
      this.actionResults = results;
   }

   public final Single<DeliveryPriceResponse> requestDeliveryPriceById(DeliveryPriceRequest deliveryPrice, int companyId) {
      return this.repository.requestDeliveryPrice(deliveryPrice, companyId);
   }

   /**
    * Asks for the delivery price at the current address. A missing address still sends the
    * request, with a Point whose lat and lon are null.
    */
   public final Single getDeliveryPrice(Company company) {
      Address address = this.locationInteractor.getAddress();
      Double lat = address != null ? address.getLat() : null;
      Address address2 = this.locationInteractor.getAddress();
      Double lon = address2 != null ? address2.getLon() : null;
      Single priceRequest = this.repository.requestDeliveryPrice(new DeliveryPriceRequest(new Point(lat, lon)), company.getId());
      // The Single's value is the id of the first price entry as an Integer when one exists.
      // Otherwise it is the message of the exception thrown by getData, or null when getData
      // returned an empty list.
      Function1 idExtractor = new Function1<DeliveryPriceResponse, Object>() {
         public final Object invoke(DeliveryPriceResponse deliveryPrice) {
            Object errorMessage;
            List data = CollectionsKt.emptyList();

            // Any exception from getData is logged and its message kept instead of failing the
            // stream.
            try {
               data = deliveryPrice.getData();
               errorMessage = null;
            } catch (Exception e) {
               String message = e.getMessage();
               ErrorLogger.log(e);
               errorMessage = message;
            }

            // Either the delivery price id or the error message
            return !data.isEmpty() ? Integer.valueOf(((DeliveryPriceData)data.get(0)).getId()) : errorMessage;
         }
      };
      return priceRequest.map(o -> idExtractor.invoke(o));
   }

   public final Single<Integer> loadOrderById(int id) {
      return this.repository.getDishCountInCart(id);
   }

   public final Single<List<Dish>> loadOrderStatus(int id) {
      return (Single) this.repository.getMenuItems(id);
   }

   /**
    * Builds one DeliveryOptionItem per DeliveryOption value, working out enabled and visible
    * separately. As it goes it may save a different option to the repository, and later
    * getDeliveryOption calls, in this loop and elsewhere, then see that option.
    */
   private final List buildDeliveryOptions(Company company, List pickupPoints) {
      List options = (List)(new ArrayList());

      for (DeliveryOption option : DeliveryOption.values()) {
         String optionName = option.getOptionName();
         boolean visible = true;
         boolean enabled;
         // Unavailable options also switch the saved option to the other one
         switch (option) {
            case DELIVERY:
               if (company.isOnlyPickup()) {
                  this.repository.saveDeliveryOption(DeliveryOption.TAKE_AWAY);
                  enabled = false;
               } else if (option == this.getDeliveryOption() || pickupPoints == null || pickupPoints.isEmpty()) {
                  enabled = true;
               } else {
                  enabled = false;
               }
               break;
            case TAKE_AWAY:
               // TAKE_AWAY needs at least one pickup point. With one, it is enabled when it is
               // already saved or when the company offers pickup only.
               if (pickupPoints != null && !pickupPoints.isEmpty()) {
                  if (option == this.getDeliveryOption() || company.isOnlyPickup()) {
                     enabled = true;
                  } else {
                     enabled = false;
                  }
               } else {
                  // With no pickup points the saved option is forced back to DELIVERY.
                  this.repository.saveDeliveryOption(DeliveryOption.DELIVERY);
                  enabled = false;
               }
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // Visibility is decided apart from enabled: DELIVERY is hidden for pickup-only companies,
         // and TAKE_AWAY is hidden when there are no pickup points.
         switch (option) {
            case DELIVERY:
               if (company.isOnlyPickup()) {
                  visible = false;
               }
               break;
            case TAKE_AWAY:
               if (pickupPoints == null || pickupPoints.isEmpty()) {
                  visible = false;
               }
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         options.add(new CheckoutItem.DeliveryOptionItem(option, optionName, enabled, visible));
      }

      return options;
   }

   /**
    * Emits the size of each dish list the repository sends. Because each inner Flowable has one
    * item, flatMap keeps the input order here.
    */
   public final Flowable<Integer> observeDishesCount() {
      Flowable source = this.repository.observeDishes();
      Function1 counter = new Function1<List, Publisher>() {
         public final Publisher invoke(List dishes) {
            return Flowable.just(Integer.valueOf(dishes.size()));
         }
      };
      return source.flatMap(o -> counter.invoke(o));
   }

   public final Flowable observeCartDishes() {
      return this.repository.observeCartItems();
   }

   public final String getOrderCommentText() {
      return this.repository.getCachedString();
   }

   /**
    * Returns the flag last set through setDirty.
    */
   public final boolean isPickupPointChanged() {
      return this.dirty;
   }

   public final String getUserProfile() {
      return this.profileInteractor.getUserName();
   }

   /**
    * Emits one list of cart items built from recommendations for the given dishes. When dishes is
    * empty it emits one empty list and makes no repository call.
    */
   public final Flowable<List<Object>> loadRecommendations(Company company, List dishes) {
      Flowable result;
      if (!dishes.isEmpty()) {
         Iterable dishIterable = (Iterable)dishes;
         // Dish ids are sent as strings. The capacity hint is the collection's size, or 10 for an
         // iterable that is not a Collection.
         ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dishIterable, 10));

         for (Object item : dishIterable) {
            Dish dish = (Dish)item;
            ids.add(String.valueOf(dish.getId()));
         }

         RecommendationRequest recRequest = new RecommendationRequest(company.getId(), ids);
         // The delivery price is fetched only for the DELIVERY option at a company with delivery
         // zones, and only when both coordinates are known. Every other case builds the items with
         // no delivery data.
         if (this.getDeliveryOption() == DeliveryOption.DELIVERY && company.getHasDeliveryZones()) {
            Address address = this.locationInteractor.getAddress();
            Double lat = address != null ? address.getLat() : null;
            Address address2 = this.locationInteractor.getAddress();
            Double lon = address2 != null ? address2.getLon() : null;

            if (lat != null && lon != null) {
               Single priceRequest = this.repository.requestDeliveryPrice(new DeliveryPriceRequest(new Point(lat, lon)), company.getId());
               Function1 recommendationsLoader = new Function1<DeliveryPriceResponse, SingleSource>() {
                  public final SingleSource invoke(DeliveryPriceResponse delivery) {
                     List deliveryData = CollectionsKt.emptyList();

                     try {
                        // A failing getData is logged and treated as no price data, so
                        // recommendations still load.
                        deliveryData = delivery.getData();
                     } catch (Exception e) {
                        e.getMessage();
                        ErrorLogger.log(e);
                     }

                     List deliveryList = deliveryData;
                     // The recommendations request starts only after the price response arrives.
                     Single recommendations = CartInteractor.this.repository.getRecommendations(CartInteractor.this.recommendationLimit, recRequest);
                     Function1 itemsBuilder = new Function1<List, List>() {
                        public final List invoke(List recommendationList) {
                           return CartInteractor.this.buildCartItems(company, recommendationList, dishes, deliveryList);
                        }
                     };
                     return recommendations.map(o -> itemsBuilder.invoke(o));
                  }
               };
               // An error from the price request or from getRecommendations ends the Flowable with
               // that error.
               result = priceRequest.flatMap(o -> recommendationsLoader.invoke(o)).toFlowable();
            } else {
               Single recommendations = this.repository.getRecommendations(this.recommendationLimit, recRequest);
               Function1 itemsBuilder = new Function1<List, List>() {
                  public final List invoke(List recommendationList) {
                     return CartInteractor.this.buildCartItems(company, recommendationList, dishes, null);
                  }
               };
               result = recommendations.map(o -> itemsBuilder.invoke(o)).toFlowable();
            }
         } else {
            Single recommendations = this.repository.getRecommendations(this.recommendationLimit, recRequest);
            Function1 itemsBuilder = new Function1<List, List>() {
               public final List invoke(List recommendationList) {
                  return CartInteractor.this.buildCartItems(company, recommendationList, dishes, null);
               }
            };
            result = recommendations.map(o -> itemsBuilder.invoke(o)).toFlowable();
         }
      } else {
         result = Flowable.just(CollectionsKt.emptyList());
      }

      return result;
   }

   public final Single<CalculateResponse> placeOrder(OrderRequest order) {
      return this.repository.calculateOrder(order);
   }

   public final Completable addDishes(List dishes) {
      // The in-memory list changes at call time, even if the returned Completable is never
      // subscribed.
      this.dishes.addAll((Collection)dishes);
      return this.repository.addDishes(dishes);
   }

   public final int getPickupPointId() {
      return this.pickupPointId;
   }

   /**
    * Unlike resetCart, this leaves the in-memory dishes and the dirty flag untouched.
    */
   public final Completable clearDishes() {
      return this.repository.clearCart();
   }

   /**
    * Memory and the dirty flag are cleared at call time; only the repository clear waits for
    * subscription.
    */
   public final Completable resetCart() {
      this.dishes.clear();
      this.setDirty(false);
      return this.repository.clearCart();
   }

   public final HashMap getPaymentMethods() {
      return this.repository.getCoordinates();
   }

   public final Maybe<Integer> getLastOrder() {
      return this.repository.getFirstCartItem();
   }

   public final DeliveryOption getDeliveryOption() {
      return this.repository.getDeliveryOption();
   }

   public final Flowable<Triple<Company, List<Dish>, Integer>> observeDeliveryPrices() {
      // The coordinates are read once, when this method is called, so later address changes don't
      // reach this Flowable's price requests.
      Address address = this.locationInteractor.getAddress();
      Double lat = address != null ? address.getLat() : null;
      Address address2 = this.locationInteractor.getAddress();
      Double lon = address2 != null ? address2.getLon() : null;
      Flowable source = this.repository.observeDishes();
      // An empty list gives (null, empty list, 0). Otherwise the list replaces dishes and the
      // first dish's company is loaded. The Integer is the first delivery price id, or 0 when the
      // option isn't DELIVERY, a coordinate is missing, no price data exists or the price request
      // fails.
      Function1 deliveryMapper = new Function1<List, Publisher>() {
         public final Publisher invoke(List dishes) {
            if (!dishes.isEmpty()) {
               CartInteractor.this.dishes = CollectionsKt.toMutableList((Collection)dishes);
               if (CartInteractor.this.getDeliveryOption() == DeliveryOption.DELIVERY && lat != null && lon != null) {
                  Single companyRequest = CartInteractor.this.repository.getCompany(((Dish)dishes.get(0)).getCompanyId());
                  Function1 priceLoader = new Function1<Company, SingleSource>() {
                     public final SingleSource invoke(Company company) {
                        Single priceRequest = CartInteractor.this.repository.requestDeliveryPrice(new DeliveryPriceRequest(new Point(lat, lon)), company.getId());
                        Function1 infoBuilder = new Function1<DeliveryPriceResponse, Triple>() {
                           public final Triple invoke(DeliveryPriceResponse deliveryPrice) {
                              List data = CollectionsKt.emptyList();

                              try {
                                 data = deliveryPrice.getData();
                              } catch (Exception e) {
                                 ErrorLogger.log(e);
                              }

                              Triple info;
                              if (!data.isEmpty()) {
                                 int id = ((DeliveryPriceData)data.get(0)).getId();
                                 info = new Triple(company, dishes, id);
                              } else {
                                 info = new Triple(company, dishes, 0);
                              }

                              return info;
                           }
                        };
                        // onErrorReturn covers only the price request; a failing getCompany still
                        // ends the stream with an error.
                        return priceRequest.map(o -> infoBuilder.invoke(o)).onErrorReturn(error -> new Triple(company, dishes, 0));
                     }
                  };
                  return companyRequest.flatMap(o -> priceLoader.invoke(o)).toFlowable();
               }

               Single companyRequest = CartInteractor.this.repository.getCompany(((Dish)dishes.get(0)).getCompanyId());
               Function1 infoBuilder = new Function1<Company, Triple>() {
                  public final Triple invoke(Company company) {
                     return new Triple(company, dishes, 0);
                  }
               };
               return companyRequest.map(o -> infoBuilder.invoke(o)).toFlowable();
            } else {
               return Flowable.just(new Triple(null, CollectionsKt.emptyList(), 0));
            }
         }
      };
      // flatMap subscribes to each inner request as lists arrive, so results of overlapping
      // requests can come out in a different order from the lists.
      return source.flatMap(o -> deliveryMapper.invoke(o));
   }

   public final PaymentItem getPaymentItem() {
      return this.repository.getPaymentItem();
   }

   public final List<Dish> getDishes() {
      // Returns the field itself, so changes made through the returned list show up in later
      // reads.
      return this.dishes;
   }

   public final String getOrderComment() {
      return this.repository.getSelectedCity();
   }

   public final boolean isDeliveryEnabled() {
      return this.deliveryEnabled;
   }

   public final boolean isPaymentEnabled() {
      return this.paymentEnabled;
   }

   public final void sendAction(Action action, Dish dish) {
      // Handling is asynchronous: this returns at once, and the outcome arrives later on
      // getActionResults.
      this.actions.onNext(new Pair(action, dish));
   }

   /**
    * Tail of the chain of applyAction steps; it starts completed so the first step runs at once.
    */
   private Completable applied = Completable.complete();

   // Applies the action now, after those applied before it (sendAction's stream acts only while a screen
   // listens to its results): a pushed basket is rebuilt this way.
   public final synchronized void applyAction(Action action, Dish dish) {
      // Any action other than ADD, DELETE or CLEAR is treated as a clear followed by an add.
      Completable step = action == Action.ADD ? this.repository.addDish(dish)
         : action == Action.DELETE ? this.repository.removeDish(dish)
         : action == Action.CLEAR ? this.repository.clearCart()
         : this.repository.clearCart().andThen(this.repository.addDish(dish));
      // onErrorComplete stops one failing step from blocking those after it. cache makes each step
      // run once, even though the next call subscribes to this chain again through andThen.
      this.applied = this.applied.andThen(step).onErrorComplete().cache();
      // This subscription starts the new step; cache lets it and the next applyAction share that
      // single run.
      this.applied.subscribe();
   }

   public final void setDeliveryOption(DeliveryOption option) {
      this.repository.saveDeliveryOption(option);
   }

   public final Observable<Pair<ActionResult, Dish>> getActionResults() {
      return this.actionResults;
   }

   public final void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   /** The e-mail a card payment's receipt goes to. */
   public final String getCardInfo() {
      return this.profileInteractor.getEmail();
   }

   public final void setUserEmail(String email) {
      this.profileInteractor.saveEmail(email);
   }

   /**
    * Builds the cart-screen list: an optional recommendations block, then, for DELIVERY only, a
    * price summary when delivery data exists or an info text otherwise.
    */
   private final List buildCartItems(Company company, List recommendations, List dishes, List delivery) {
      List cartItems = (List)(new ArrayList());
      if (!recommendations.isEmpty()) {
         ArrayList filtered = new ArrayList();

         for (Object item : recommendations) {
            Recommendate recommendate = (Recommendate)item;
            // Recommendations with id 0 or an empty name are dropped; the block is added only if
            // some remain.
            if (recommendate.getId() != 0 && !"".equals(recommendate.getName())) {
               filtered.add(recommendate);
            }
         }

         if (!filtered.isEmpty()) {
            cartItems.add(new CheckoutItem.RecommendationsItem(filtered));
         }
      }

      if (this.getDeliveryOption() == DeliveryOption.DELIVERY) {
         int total = 0;
         if (this.getDeliveryOption() == DeliveryOption.DELIVERY) {
            for (Object item : dishes) {
               Dish dish = (Dish)item;
               // Each dish adds its discount price when it has one, otherwise its price. Example:
               // prices 300 and 250, with the second discounted to 200, give 500.
               total += dish.getHasDiscount() ? dish.getDiscountPrice() : dish.getPrice();
            }
         } else {
            for (Object item : dishes) {
               Dish dish = (Dish)item;
               total += PriceTimeKt.roundUpToWholeRubles(AndroidUtilsKt.applyDiscount(dish.getPrice(), company.getPickupDiscount()));
            }
         }

         if (delivery != null && !delivery.isEmpty()) {
            DeliveryPriceData priceData = (DeliveryPriceData)delivery.get(0);
            double priceValue = priceData.getSum();
            // Delivery is free once the order reaches the free sum
            if (priceData.getFreeSum() > 0.0 && Double.parseDouble(PriceTimeKt.formatPrice(total)) >= priceData.getFreeSum()) {
               // Example: if formatPrice(total) parses to 500 and the data has sum 150 and free
               // sum 1000, delivery stays 150 and the total is 650; with a free sum of 400,
               // delivery drops to 0 and the total to 500.
               priceValue = 0.0;
            }

            double totalWithDelivery = Double.parseDouble(PriceTimeKt.formatPrice(total)) + priceValue;
            String dishesPrice = PriceTimeKt.formatPrice(total);
            // Delivery and total are cast to int, dropping any fraction, so 149.9 shows as 149.
            String deliveryPrice = String.valueOf((int)priceValue);
            String totalPrice = String.format("%s", Integer.valueOf((int)totalWithDelivery));
            CheckoutItem.DeliveryTotalPriceItem totalItem = new CheckoutItem.DeliveryTotalPriceItem(dishesPrice, deliveryPrice, totalPrice);
            cartItems.add(totalItem);
         }

         // The company's delivery text is added only when there is no delivery price data; with
         // price data the list is returned as it stands.
         if (company.getDeliverText().length() > 0) {
            if (delivery != null && !delivery.isEmpty()) {
               return cartItems;
            }

            String title = this.resourceManager.getString(2131951800, null);
            String deliverText = company.getDeliverText();
            cartItems.add(new CheckoutItem.TextInfoItem(title, deliverText));
         }
      }

      return cartItems;
   }

   /**
    * Builds the checkout list: the company object first, then the delivery options block, then one
    * DishItem for each (dish, count) pair.
    */
   private final List buildCheckoutItems(Company company, List dishes, List delivery, String description) {
      List checkoutItems = new ArrayList();
      checkoutItems.add(company);
      boolean hasDelivery = !(delivery == null || delivery.isEmpty());
      // Options are enabled when there is no error description or when price data exists; for
      // TAKE_AWAY they are enabled in every case. A non-empty description with no data gives
      // false.
      boolean optionsEnabled = description == null || description.length() == 0 ? true : hasDelivery;
      if (this.getDeliveryOption() == DeliveryOption.TAKE_AWAY) {
         optionsEnabled = true;
      }

      boolean isDeliveryEnabled;
      // Without an address the block is enabled, whatever the flags above say.
      if (this.locationInteractor.getAddress() != null) {
         isDeliveryEnabled = optionsEnabled;
      } else {
         isDeliveryEnabled = true;
      }

      // buildDeliveryOptions may save a new delivery option here. The getDeliveryOption check just
      // below reads it, so the dish items follow the option as it stands after that call.
      checkoutItems.add(new CheckoutItem.DeliveryOptionsItem(this.buildDeliveryOptions(company, company.getPickupPoints()), isDeliveryEnabled, description != null ? description : ""));
      List dishItems = new ArrayList();
      if (this.getDeliveryOption() == DeliveryOption.DELIVERY) {
         for (Object item : dishes) {
            Pair it = (Pair)item;
            // The count is read from the pair's second value through Number, so any numeric type
            // is accepted.
            dishItems.add(new CheckoutItem.DishItem((Dish)it.getFirst(), ((Number)it.getSecond()).intValue(), DeliveryOption.DELIVERY, null));
         }
      } else {
         for (Object item : dishes) {
            Pair it = (Pair)item;
            dishItems.add(new CheckoutItem.DishItem((Dish)it.getFirst(), ((Number)it.getSecond()).intValue(), DeliveryOption.TAKE_AWAY, Integer.valueOf(0)));
         }
      }

      checkoutItems.addAll(dishItems);
      return checkoutItems;
   }

   public final void setPaymentItem(PaymentItem paymentItem) {
      this.repository.savePaymentItem(paymentItem);
   }

   public final void setDeliveryFlags(boolean delivery, int point) {
      // Stores both values at once; inside this class they are read only by their getters.
      this.deliveryEnabled = delivery;
      this.pickupPointId = point;
   }

   public final void setPaymentEnabled(boolean enabled) {
      this.paymentEnabled = enabled;
   }

   public final Single<Unit> requestPickupPoints(List pickupPoints, int id) {
      return this.repository.loadPickupPoints(pickupPoints, id);
   }

   public final void setOrderComment(String comment) {
      this.repository.saveSelectedRegion(comment);
   }

   public final Single<List<PickupPoint>> requestDeliveryPriceFor(int id, Double lat, Double lon) {
      return this.repository.getPickupPoints(id, lat, lon);
   }

   /**
    * Unlike observeDeliveryPrices, this reads the address again for every emitted list and does
    * not check the delivery option, so the price is requested whenever both coordinates are known.
    */
   public final Flowable<List<Object>> observeCheckoutDishes() {
      Flowable source = this.repository.observeCheckoutItems();
      Function1 itemsMapper = new Function1<List, Publisher>() {
         public final Publisher invoke(List dishes) {
            if (!dishes.isEmpty()) {
               Address address = CartInteractor.this.locationInteractor.getAddress();
               Double lat = address != null ? address.getLat() : null;
               Address address2 = CartInteractor.this.locationInteractor.getAddress();
               Double lon = address2 != null ? address2.getLon() : null;

               if (lat != null && lon != null) {
                  // Each list item is a pair whose first value is the Dish; the company of the
                  // first pair's dish is loaded.
                  Single companyRequest = CartInteractor.this.repository.getCompany(((Dish)((Pair)dishes.get(0)).getFirst()).getCompanyId());
                  Function1 priceLoader = new Function1<Company, SingleSource>() {
                     public final SingleSource invoke(Company company) {
                        Single priceRequest = CartInteractor.this.repository.requestDeliveryPrice(new DeliveryPriceRequest(new Point(lat, lon)), company.getId());
                        Function1 itemsBuilder = new Function1<DeliveryPriceResponse, List>() {
                           public final List invoke(DeliveryPriceResponse deliveryPrice) {
                              List data = CollectionsKt.emptyList();
                              String errorMessage;

                              try {
                                 data = deliveryPrice.getData();
                                 errorMessage = null;
                              } catch (Exception e) {
                                 errorMessage = e.getMessage();
                                 ErrorLogger.log(e);
                              }

                              List items;
                              // With price data, the items get that data and no error text.
                              // Without it, they get the message of the exception thrown by
                              // getData, or null if getData returned an empty list.
                              if (!data.isEmpty()) {
                                 items = CartInteractor.this.buildCheckoutItems(company, dishes, data, null);
                              } else {
                                 items = CartInteractor.this.buildCheckoutItems(company, dishes, null, errorMessage);
                              }

                              return items;
                           }
                        };
                        // A failing price request falls back to items with neither price data nor
                        // a description, which leaves the options block enabled.
                        return priceRequest.map(o -> itemsBuilder.invoke(o)).onErrorReturn(error -> CartInteractor.this.buildCheckoutItems(company, dishes, null, null));
                     }
                  };
                  return companyRequest.flatMap(o -> priceLoader.invoke(o)).toFlowable();
               }

               Single companyRequest = CartInteractor.this.repository.getCompany(((Dish)((Pair)dishes.get(0)).getFirst()).getCompanyId());
               Function1 itemsBuilder = new Function1<Company, List>() {
                  public final List invoke(Company company) {
                     return CartInteractor.this.buildCheckoutItems(company, dishes, null, null);
                  }
               };
               return companyRequest.map(o -> itemsBuilder.invoke(o)).toFlowable();
            } else {
               // An empty checkout gives one empty list and makes no company request.
               return Flowable.just(CollectionsKt.emptyList());
            }
         }
      };
      return source.flatMap(o -> itemsMapper.invoke(o));
   }

   /**
    * Pairs each non-empty dish list with its company and copies the list into dishes. An empty
    * list gives (null, empty list) and makes no company request.
    */
   public final Flowable<Pair<Company, List<Dish>>> observeDishesWithDelivery() {
      Flowable source = this.repository.observeDishes();
      Function1 companyMapper = new Function1<List, Publisher>() {
         public final Publisher invoke(List dishes) {
            if (!dishes.isEmpty()) {
               CartInteractor.this.dishes = CollectionsKt.toMutableList((Collection)dishes);
               Single companyRequest = CartInteractor.this.repository.getCompany(((Dish)dishes.get(0)).getCompanyId());
               Function1 pairBuilder = new Function1<Company, Pair>() {
                  public final Pair invoke(Company company) {
                     return new Pair(company, dishes);
                  }
               };
               return companyRequest.map(o -> pairBuilder.invoke(o)).toFlowable();
            } else {
               return Flowable.just(new Pair(null, CollectionsKt.emptyList()));
            }
         }
      };
      return source.flatMap(o -> companyMapper.invoke(o));
   }

   /**
    * Handled both by the constructor's action handler and by applyAction.
    */
   public static enum Action {
      ADD,
      DELETE,
      CLEAR,
      CLEAR_AND_ADD;
   }

   /**
    * OTHER_COMPANY comes only from ADD, when the dish's company differs from that of the cart's
    * first dish; CLEAR_AND_ADD reports ADDED.
    */
   public static enum ActionResult {
      ADDED,
      DELETED,
      CLEARED,
      OTHER_COMPANY;
   }
}
