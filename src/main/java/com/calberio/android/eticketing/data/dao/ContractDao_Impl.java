/*
 * Stores ticket contracts in the eticket_contracts table and reads them back as ContractEntity
 * objects. Each contract's product, and that product's price, are flattened into extra columns of
 * the same row. Writes go through insertion adapters that bind all 32 columns by position, or
 * through reusable shared statements for the fixed deletes and the one update, and each write runs
 * inside its own transaction. Reads bind the user and profile filters first, then rebuild each row
 * through the same five converter fields the writers use, so a stored value is decoded by the
 * converter that encoded it. The Flow read runs its query again whenever Room reports a change to
 * the table.
 */
package com.calberio.android.eticketing.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calberio.android.eticketing.data.PriceIncludingTaxes;
import com.calberio.android.eticketing.data.ProductType;
import com.calberio.android.eticketing.data.StatusType;
import com.calberio.android.eticketing.data.converters.DateConverter;
import com.calberio.android.eticketing.data.converters.ProductTypeConverter;
import com.calberio.android.eticketing.data.converters.StatusTypeConverter;
import com.calberio.android.eticketing.data.converters.ValidationTypeConverter;
import com.calberio.android.eticketing.data.converters.VerificationTypeConverter;
import com.calberio.android.eticketing.data.entity.ContractEntity;
import com.calberio.android.eticketing.data.entity.ProductEntity;
import com.calberio.android.eticketing.data.entity.ValidationTypeEntity;
import com.calberio.android.eticketing.data.entity.VerificationTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each suspending DAO method takes a trailing Continuation and returns Object, which is how a
 * Kotlin suspend function looks from Java. CoroutinesRoom.execute performs the suspension and the
 * move off the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractDao_Impl implements ContractDao {
  // Database that every adapter and shared statement below is built against. The write methods
  // also use it to begin and end their transactions, and the readers use it to run their queries.
  private final RoomDatabase __db;

  // Backs insertAll. Its INSERT OR IGNORE statement skips a new row that conflicts with a
  // constraint and keeps the existing row, so the batch continues instead of failing.
  private final EntityInsertionAdapter<ContractEntity> __insertionAdapterOfContractEntity;

  // Backs updateContracts. It binds exactly like the ignore adapter, but INSERT OR REPLACE removes
  // the conflicting row and writes the new one in full, so every column is overwritten rather than
  // merged.
  private final EntityInsertionAdapter<ContractEntity> __insertOrReplaceAdapterOfContractEntity;

  // Deletes one contract matched on contract_id alone, with no user or profile condition.
  private final EntityDeletionOrUpdateAdapter<ContractEntity> __deletionAdapterOfContractEntity;

  // Shared statements compile their SQL once and hand out the compiled statement on acquire. Each
  // acquire must be paired with a release, or later callers get a freshly compiled copy instead of
  // the shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContractById;

  // Used by the deleteNotActive overload that takes a user and a profile.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotActive;

  // Used by the deleteNotActive overload without arguments, which applies to every user and
  // profile.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotActiveAll;

  // Used by deleteAllAvailable; its SQL has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAvailable;

  // Used by updateStatusForOfflineValidation to change two columns of one contract.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusForOfflineValidation;

  // Turns Date values into the Long stored in creationDate, startDate and dateCreated, and turns
  // the Long back into a Date on read. A null Long is written as SQL NULL, and a NULL column
  // reaches the converter as null.
  private final DateConverter __dateConverter = new DateConverter();

  // Maps StatusType to the text kept in the status column. The delete statements compare that
  // stored text with the literal ACTIVE.
  private final StatusTypeConverter __statusTypeConverter = new StatusTypeConverter();

  // Encodes and decodes the validationMethod column as text, in both directions.
  private final ValidationTypeConverter __validationTypeConverter = new ValidationTypeConverter();

  // Encodes and decodes the verificationMethod column as text, in both directions.
  private final VerificationTypeConverter __verificationTypeConverter = new VerificationTypeConverter();

  // Encodes and decodes the product's productType column. It is only used when the contract has a
  // product.
  private final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();

  // Prepares every adapter and statement for the methods below. Creating them runs no SQL; a
  // statement is compiled only when it is first used.
  public ContractDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractEntity = new EntityInsertionAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists 32 columns in the order bind fills positions 1 to 32. Positions 1 to 16 are
        // contract fields, 17 to 30 are product fields and 31 to 32 are the price. Adding or
        // moving a column shifts every later index in bind.
        return "INSERT OR IGNORE INTO `eticket_contracts` (`creationDate`,`freeTransferRemaining`,`contract_id`,`user_id`,`profile_id`,`onThisSupport`,`remainingTickets`,`remainingValidations`,`showNotification`,`startDate`,`status`,`validationMethod`,`verificationMethod`,`activeTickets`,`delayBeforeChange`,`qrCode`,`product_id`,`maxNumberOfProduct`,`minNumberOfProduct`,`orderForDisplay`,`description`,`imgUrl`,`label`,`multiValidationEnabled`,`numberOfTickets`,`offlineValidationEnabled`,`productType`,`validationEnabled`,`dateCreated`,`providerId`,`amount`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        // A date column holds the converter's Long. When the converter returns null, the position
        // is bound NULL.
        final Long _tmp = __dateConverter.toTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        // A boolean is stored as 1 for true and 0 for false. The readers treat any nonzero value
        // as true.
        final int _tmp_1 = value.getFreeTransferRemaining() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // contract_id and user_id are bound without a null check. profile_id, remainingValidations
        // and delayBeforeChange are checked and bound NULL when they are absent.
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getUser_id());
        // A missing profile is stored as NULL. The queries below still match such rows because
        // they test profile_id IS ? rather than =.
        if (value.getProfile_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getProfile_id());
        }
        // onThisSupport and showNotification follow the same 1 or 0 rule as freeTransferRemaining.
        final int _tmp_2 = value.getOnThisSupport() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getRemainingTickets());
        if (value.getRemainingValidations() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRemainingValidations());
        }
        final int _tmp_3 = value.getShowNotification() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final Long _tmp_4 = __dateConverter.toTimestamp(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        // The status is stored as the converter's text. A null result is bound NULL, and those
        // rows never satisfy status != 'ACTIVE'.
        final String _tmp_5 = __statusTypeConverter.toString(value.getStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __validationTypeConverter.toString(value.getValidationMethod());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __verificationTypeConverter.toString(value.getVerificationMethod());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        stmt.bindLong(14, value.getActiveTickets());
        if (value.getDelayBeforeChange() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDelayBeforeChange());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQrCode());
        }
        // The product is embedded: its fields take positions 17 to 32 of the same row rather than
        // living in another table.
        final ProductEntity _tmpProduct = value.getProduct();
        if (_tmpProduct != null) {
          // For a present product, the id, the three counts and the three flags are bound without
          // a null check. A stored product therefore always has non-NULL values in those columns,
          // which is how the readers tell a present product from an absent one.
          stmt.bindLong(17, _tmpProduct.getId());
          stmt.bindLong(18, _tmpProduct.getMaxNumberOfProduct());
          stmt.bindLong(19, _tmpProduct.getMinNumberOfProduct());
          stmt.bindLong(20, _tmpProduct.getOrderForDisplay());
          if (_tmpProduct.getDescription() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpProduct.getDescription());
          }
          if (_tmpProduct.getImgUrl() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpProduct.getImgUrl());
          }
          if (_tmpProduct.getLabel() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpProduct.getLabel());
          }
          final int _tmp_8 = _tmpProduct.getMultiValidationEnabled() ? 1 : 0;
          stmt.bindLong(24, _tmp_8);
          stmt.bindLong(25, _tmpProduct.getNumberOfTickets());
          final int _tmp_9 = _tmpProduct.getOfflineValidationEnabled() ? 1 : 0;
          stmt.bindLong(26, _tmp_9);
          // The product type goes through its converter like the contract-level enums, and a null
          // result becomes NULL.
          final String _tmp_10 = __productTypeConverter.toString(_tmpProduct.getProductType());
          if (_tmp_10 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_10);
          }
          final int _tmp_11 = _tmpProduct.getValidationEnabled() ? 1 : 0;
          stmt.bindLong(28, _tmp_11);
          final Long _tmp_12 = __dateConverter.toTimestamp(_tmpProduct.getDateCreated());
          if (_tmp_12 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_12);
          }
          if (_tmpProduct.getProviderId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpProduct.getProviderId());
          }
          // The price sits one level deeper. amount is bound directly, while currency may be NULL.
          final PriceIncludingTaxes _tmpPriceIncludingTaxes = _tmpProduct.getPriceIncludingTaxes();
          if (_tmpPriceIncludingTaxes != null) {
            stmt.bindLong(31, _tmpPriceIncludingTaxes.getAmount());
            if (_tmpPriceIncludingTaxes.getCurrency() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpPriceIncludingTaxes.getCurrency());
            }
          } else {
            // With no price, both price columns are NULL. The readers turn exactly that pair back
            // into a null price.
            stmt.bindNull(31);
            stmt.bindNull(32);
          }
        } else {
          // With no product, all sixteen product and price columns are NULL. This is exactly the
          // pattern the readers test for before returning a null product; if any one of these were
          // non-NULL, the row would read back with a product.
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    this.__insertOrReplaceAdapterOfContractEntity = new EntityInsertionAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        // Uses the same 32 columns in the same positions as the ignore adapter; only the conflict
        // clause differs. The two bind methods must stay in step with each other and with this
        // column list.
        return "INSERT OR REPLACE INTO `eticket_contracts` (`creationDate`,`freeTransferRemaining`,`contract_id`,`user_id`,`profile_id`,`onThisSupport`,`remainingTickets`,`remainingValidations`,`showNotification`,`startDate`,`status`,`validationMethod`,`verificationMethod`,`activeTickets`,`delayBeforeChange`,`qrCode`,`product_id`,`maxNumberOfProduct`,`minNumberOfProduct`,`orderForDisplay`,`description`,`imgUrl`,`label`,`multiValidationEnabled`,`numberOfTickets`,`offlineValidationEnabled`,`productType`,`validationEnabled`,`dateCreated`,`providerId`,`amount`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        // The binding below repeats the ignore adapter position for position, including the NULL
        // and 1 or 0 rules.
        final Long _tmp = __dateConverter.toTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        final int _tmp_1 = value.getFreeTransferRemaining() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getUser_id());
        if (value.getProfile_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getProfile_id());
        }
        final int _tmp_2 = value.getOnThisSupport() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.getRemainingTickets());
        if (value.getRemainingValidations() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getRemainingValidations());
        }
        final int _tmp_3 = value.getShowNotification() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        final Long _tmp_4 = __dateConverter.toTimestamp(value.getStartDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final String _tmp_5 = __statusTypeConverter.toString(value.getStatus());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __validationTypeConverter.toString(value.getValidationMethod());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __verificationTypeConverter.toString(value.getVerificationMethod());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        stmt.bindLong(14, value.getActiveTickets());
        if (value.getDelayBeforeChange() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDelayBeforeChange());
        }
        if (value.getQrCode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getQrCode());
        }
        // Product positions 17 to 32 are filled as in the ignore adapter, including the sixteen
        // NULLs when there is no product.
        final ProductEntity _tmpProduct = value.getProduct();
        if (_tmpProduct != null) {
          stmt.bindLong(17, _tmpProduct.getId());
          stmt.bindLong(18, _tmpProduct.getMaxNumberOfProduct());
          stmt.bindLong(19, _tmpProduct.getMinNumberOfProduct());
          stmt.bindLong(20, _tmpProduct.getOrderForDisplay());
          if (_tmpProduct.getDescription() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpProduct.getDescription());
          }
          if (_tmpProduct.getImgUrl() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpProduct.getImgUrl());
          }
          if (_tmpProduct.getLabel() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpProduct.getLabel());
          }
          final int _tmp_8 = _tmpProduct.getMultiValidationEnabled() ? 1 : 0;
          stmt.bindLong(24, _tmp_8);
          stmt.bindLong(25, _tmpProduct.getNumberOfTickets());
          final int _tmp_9 = _tmpProduct.getOfflineValidationEnabled() ? 1 : 0;
          stmt.bindLong(26, _tmp_9);
          final String _tmp_10 = __productTypeConverter.toString(_tmpProduct.getProductType());
          if (_tmp_10 == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmp_10);
          }
          final int _tmp_11 = _tmpProduct.getValidationEnabled() ? 1 : 0;
          stmt.bindLong(28, _tmp_11);
          final Long _tmp_12 = __dateConverter.toTimestamp(_tmpProduct.getDateCreated());
          if (_tmp_12 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmp_12);
          }
          if (_tmpProduct.getProviderId() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpProduct.getProviderId());
          }
          final PriceIncludingTaxes _tmpPriceIncludingTaxes = _tmpProduct.getPriceIncludingTaxes();
          if (_tmpPriceIncludingTaxes != null) {
            stmt.bindLong(31, _tmpPriceIncludingTaxes.getAmount());
            if (_tmpPriceIncludingTaxes.getCurrency() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpPriceIncludingTaxes.getCurrency());
            }
          } else {
            stmt.bindNull(31);
            stmt.bindNull(32);
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    this.__deletionAdapterOfContractEntity = new EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches rows on contract_id only, bound from the entity's id at position 1.
        return "DELETE FROM `eticket_contracts` WHERE `contract_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteContractById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses profile_id IS ? so that a null profile, bound as NULL, matches rows whose
        // profile_id is NULL; with = that comparison yields NULL and matches nothing. Example:
        // user 7, a null profile and id 12 delete only contract 12 of user 7 that has no profile.
        final String _query = "DELETE FROM eticket_contracts where user_id = ? AND profile_id IS ? AND contract_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the user's and profile's rows whose status text is anything other than ACTIVE. A
        // row with a NULL status is kept, because NULL != 'ACTIVE' is NULL rather than true.
        final String _query = "DELETE FROM eticket_contracts where user_id = ? AND profile_id IS ? AND status != 'ACTIVE'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotActiveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies the same condition to the whole table, across all users and profiles. Rows with
        // a NULL status are kept here as well.
        final String _query = "DELETE FROM eticket_contracts where status != 'ACTIVE'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAvailable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties the table for every user and profile.
        final String _query = "DELETE FROM eticket_contracts";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusForOfflineValidation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets freeTransferRemaining to 1 (true) and overwrites remainingTickets. It filters on
        // contract_id only, so every row with that id changes, whatever its user or profile.
        final String _query = "UPDATE eticket_contracts SET freeTransferRemaining = 1, remainingTickets = ? WHERE contract_id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every converter this class uses is created in its own field
  // initializer rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final List<ContractEntity> entity, Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable on the database's transaction executor.
    // The explicit begin and end below then frame the whole list as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any insert throws, endTransaction runs without setTransactionSuccessful and every row
        // of this call is rolled back. Rows skipped by OR IGNORE do not throw, so they never cause
        // a rollback.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContractEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateContracts(final List<ContractEntity> contracts,
      Continuation<? super Unit> continuation) {
    // Follows the same pattern as insertAll, but with the replace adapter, so the list replaces
    // any conflicting rows in one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // For each entity, a conflicting stored row is deleted and rewritten from that entity. A
          // field that is null here becomes NULL in the table rather than keeping its old value.
          __insertOrReplaceAdapterOfContractEntity.insert(contracts);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateStatusForOfflineValidation(final int remainingTickets, final int contractId,
      Continuation<? super Unit> continuation) {
    // Example: remainingTickets 3 and contractId 42 give contract 42 three remaining tickets and
    // freeTransferRemaining true. A contractId that matches no row changes nothing and does not
    // fail.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This acquire is paired with the release in the finally block, so the shared statement is
        // returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusForOfflineValidation.acquire();
        int _argIndex = 1;
        // Position 1 is the SET value and position 2 the WHERE id, matching the order of the
        // placeholders in the SQL.
        _stmt.bindLong(_argIndex, remainingTickets);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, contractId);
        // The arguments are bound before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusForOfflineValidation.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteContractsByIds(final int userId, final Long profileId,
      final List<Integer> ids, Continuation<? super Unit> continuation) {
    // The IN list gets one placeholder per id, so the SQL is assembled on each call and compiled
    // with compileStatement instead of being kept as a shared statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM eticket_contracts where user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND profile_id IS ");
        _stringBuilder.append("?");
        // Example: ids [5, 9] produce contract_id IN (?,?), with the user at 1, the profile at 2,
        // 5 at 3 and 9 at 4. An empty list appends no placeholders and leaves IN ().
        _stringBuilder.append(" AND contract_id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The profile goes through the IS test, so a null binds NULL and targets the rows stored
        // without a profile.
        if (profileId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, profileId);
        }
        _argIndex = 3;
        // Ids start at position 3, after the two fixed filters. A null entry is bound NULL, which
        // equals no contract_id and so removes nothing.
        for (Integer _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The delete runs in its own transaction, so all the listed ids go in a single statement
        // or none do.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteNotActive(final int userId, final Long profileId,
      Continuation<? super Unit> continuation) {
    // Removes the non-ACTIVE contracts of one user and profile. It follows the acquire, bind,
    // execute and release pattern of the update above.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotActive.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // A null profileId binds NULL, which through IS ? limits the delete to rows with no
        // profile.
        if (profileId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, profileId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The shared statement is released after the transaction ends, and also when the delete
          // throws.
          __preparedStmtOfDeleteNotActive.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteNotActive(Continuation<? super Unit> continuation) {
    // This overload has no filters, so it removes the non-ACTIVE contracts of every user and
    // profile.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotActiveAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNotActiveAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllAvailable(Continuation<? super Unit> continuation) {
    // Removes every contract of every user. It takes no arguments, so nothing is bound before
    // execution.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAvailable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAvailable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findAll(final int userId, final Long profileId,
      Continuation<? super List<ContractEntity>> continuation) {
    // Because the profile is tested with IS ?, a null profileId returns the rows stored without a
    // profile, and a non-null value matches only that profile.
    final String _sql = "Select * from eticket_contracts WHERE user_id= ?  AND profile_id IS ? ORDER BY contract_id ASC";
    // The query is taken from Room's pool sized for two arguments and bound here, before the
    // callable runs. The finally block in call returns it with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    // The cancellation signal lets Room stop the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read runs without a transaction, unlike the write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContractEntity>>() {
      @Override
      public List<ContractEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row. A
          // missing column throws, so a renamed column fails here instead of reading the wrong
          // data.
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfFreeTransferRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransferRemaining");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfOnThisSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "onThisSupport");
          final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTickets");
          final int _cursorIndexOfRemainingValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingValidations");
          final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfValidationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "validationMethod");
          final int _cursorIndexOfVerificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationMethod");
          final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
          final int _cursorIndexOfDelayBeforeChange = CursorUtil.getColumnIndexOrThrow(_cursor, "delayBeforeChange");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfMaxNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfProduct");
          final int _cursorIndexOfMinNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "minNumberOfProduct");
          final int _cursorIndexOfOrderForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderForDisplay");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMultiValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multiValidationEnabled");
          final int _cursorIndexOfNumberOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTickets");
          final int _cursorIndexOfOfflineValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineValidationEnabled");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "validationEnabled");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // The list is sized to the row count, so it does not need to grow while rows are
          // appended.
          final List<ContractEntity> _result = new ArrayList<ContractEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContractEntity _item;
            final Date _tmpCreationDate;
            final Long _tmp;
            // A nullable column is tested with isNull before it is read, so NULL stays null
            // instead of becoming a primitive value; the Long then goes to the date converter.
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __dateConverter.toDate(_tmp);
            final boolean _tmpFreeTransferRemaining;
            final int _tmp_1;
            // A stored 1 reads back as true and 0 as false; the test is != 0, so any nonzero value
            // counts as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfFreeTransferRemaining);
            _tmpFreeTransferRemaining = _tmp_1 != 0;
            final int _tmpId;
            // contract_id and user_id are read without a null check; the insert adapters bind them
            // without NULL.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfile_id;
            // profile_id keeps NULL as a null Long, so the entity round-trips the no-profile case
            // that the IS ? filters depend on.
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfile_id = null;
            } else {
              _tmpProfile_id = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final boolean _tmpOnThisSupport;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnThisSupport);
            _tmpOnThisSupport = _tmp_2 != 0;
            final int _tmpRemainingTickets;
            _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
            final Integer _tmpRemainingValidations;
            if (_cursor.isNull(_cursorIndexOfRemainingValidations)) {
              _tmpRemainingValidations = null;
            } else {
              _tmpRemainingValidations = _cursor.getInt(_cursorIndexOfRemainingValidations);
            }
            final boolean _tmpShowNotification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowNotification);
            _tmpShowNotification = _tmp_3 != 0;
            final Date _tmpStartDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.toDate(_tmp_4);
            final StatusType _tmpStatus;
            final String _tmp_5;
            // The status text goes through the converter, and a NULL column hands it null.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __statusTypeConverter.toType(_tmp_5);
            final ValidationTypeEntity _tmpValidationMethod;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfValidationMethod)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfValidationMethod);
            }
            _tmpValidationMethod = __validationTypeConverter.toType(_tmp_6);
            final VerificationTypeEntity _tmpVerificationMethod;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVerificationMethod)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVerificationMethod);
            }
            _tmpVerificationMethod = __verificationTypeConverter.toType(_tmp_7);
            final int _tmpActiveTickets;
            _tmpActiveTickets = _cursor.getInt(_cursorIndexOfActiveTickets);
            final Integer _tmpDelayBeforeChange;
            // delayBeforeChange and remainingValidations are boxed Integers, so NULL survives as
            // null rather than becoming a number.
            if (_cursor.isNull(_cursorIndexOfDelayBeforeChange)) {
              _tmpDelayBeforeChange = null;
            } else {
              _tmpDelayBeforeChange = _cursor.getInt(_cursorIndexOfDelayBeforeChange);
            }
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final ProductEntity _tmpProduct;
            // The product is null only when all sixteen product and price columns are NULL, the
            // pattern the insert adapters write for a missing product. A single non-NULL column,
            // for example product_id 4 with everything else NULL, is enough to build a
            // ProductEntity.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfMaxNumberOfProduct) && _cursor.isNull(_cursorIndexOfMinNumberOfProduct) && _cursor.isNull(_cursorIndexOfOrderForDisplay) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImgUrl) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfMultiValidationEnabled) && _cursor.isNull(_cursorIndexOfNumberOfTickets) && _cursor.isNull(_cursorIndexOfOfflineValidationEnabled) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfValidationEnabled) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpProduct = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final int _tmpMaxNumberOfProduct;
              _tmpMaxNumberOfProduct = _cursor.getInt(_cursorIndexOfMaxNumberOfProduct);
              final int _tmpMinNumberOfProduct;
              _tmpMinNumberOfProduct = _cursor.getInt(_cursorIndexOfMinNumberOfProduct);
              final int _tmpOrderForDisplay;
              _tmpOrderForDisplay = _cursor.getInt(_cursorIndexOfOrderForDisplay);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImgUrl;
              if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final boolean _tmpMultiValidationEnabled;
              final int _tmp_8;
              // The product's flags decode with the same != 0 rule as the contract's booleans.
              _tmp_8 = _cursor.getInt(_cursorIndexOfMultiValidationEnabled);
              _tmpMultiValidationEnabled = _tmp_8 != 0;
              final int _tmpNumberOfTickets;
              _tmpNumberOfTickets = _cursor.getInt(_cursorIndexOfNumberOfTickets);
              final boolean _tmpOfflineValidationEnabled;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineValidationEnabled);
              _tmpOfflineValidationEnabled = _tmp_9 != 0;
              final ProductType _tmpProductType;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfProductType);
              }
              // The product type is decoded only inside this branch, so a contract without a
              // product never calls this converter.
              _tmpProductType = __productTypeConverter.toType(_tmp_10);
              final boolean _tmpValidationEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfValidationEnabled);
              _tmpValidationEnabled = _tmp_11 != 0;
              final Date _tmpDateCreated;
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfDateCreated);
              }
              _tmpDateCreated = __dateConverter.toDate(_tmp_12);
              final String _tmpProviderId;
              if (_cursor.isNull(_cursorIndexOfProviderId)) {
                _tmpProviderId = null;
              } else {
                _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
              }
              final PriceIncludingTaxes _tmpPriceIncludingTaxes;
              // The price is null only when both amount and currency are NULL. An amount of 250
              // with a NULL currency gives a price of 250 with a null currency.
              if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpPriceIncludingTaxes = null;
              } else {
                final int _tmpAmount;
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmpCurrency = null;
                } else {
                  _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                _tmpPriceIncludingTaxes = new PriceIncludingTaxes(_tmpAmount,_tmpCurrency);
              }
              // The constructor takes its arguments in a different order from the columns: the
              // price comes before productType, right after the offline flag. Keep this order when
              // the constructor changes, not the column order.
              _tmpProduct = new ProductEntity(_tmpId_1,_tmpMaxNumberOfProduct,_tmpMinNumberOfProduct,_tmpOrderForDisplay,_tmpDescription,_tmpImgUrl,_tmpLabel,_tmpMultiValidationEnabled,_tmpNumberOfTickets,_tmpOfflineValidationEnabled,_tmpPriceIncludingTaxes,_tmpProductType,_tmpValidationEnabled,_tmpDateCreated,_tmpProviderId);
            }
            // The product is passed seventh, between onThisSupport and remainingTickets, and not
            // in its column position after qrCode.
            _item = new ContractEntity(_tmpCreationDate,_tmpFreeTransferRemaining,_tmpId,_tmpUser_id,_tmpProfile_id,_tmpOnThisSupport,_tmpProduct,_tmpRemainingTickets,_tmpRemainingValidations,_tmpShowNotification,_tmpStartDate,_tmpStatus,_tmpValidationMethod,_tmpVerificationMethod,_tmpActiveTickets,_tmpDelayBeforeChange,_tmpQrCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query returned even if mapping throws, so the pool
          // is not left short.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<ContractEntity>> findAllAsFlow(final int userId, final Long profileId) {
    final String _sql = "Select * from eticket_contracts WHERE user_id= ?  AND profile_id IS ? ORDER BY contract_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    // The table array names what is observed. Writes through any method of this class touch only
    // eticket_contracts and so trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"eticket_contracts"}, new Callable<List<ContractEntity>>() {
      @Override
      protected void finalize() {
        // The bound statement is reused by every run of the query, so it is returned to the pool
        // only when this callable is finalized, not at the end of each run.
        _statement.release();
      }

      @Override
      public List<ContractEntity> call() throws Exception {
        // Each emission opens a new cursor from the same statement and builds a new list, so an
        // earlier list does not change in place.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfFreeTransferRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransferRemaining");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfOnThisSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "onThisSupport");
          final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTickets");
          final int _cursorIndexOfRemainingValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingValidations");
          final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfValidationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "validationMethod");
          final int _cursorIndexOfVerificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationMethod");
          final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
          final int _cursorIndexOfDelayBeforeChange = CursorUtil.getColumnIndexOrThrow(_cursor, "delayBeforeChange");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfMaxNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfProduct");
          final int _cursorIndexOfMinNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "minNumberOfProduct");
          final int _cursorIndexOfOrderForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderForDisplay");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMultiValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multiValidationEnabled");
          final int _cursorIndexOfNumberOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTickets");
          final int _cursorIndexOfOfflineValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineValidationEnabled");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "validationEnabled");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          // The list is rebuilt from scratch on every run, with the same capacity rule as in
          // findAll.
          final List<ContractEntity> _result = new ArrayList<ContractEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContractEntity _item;
            final Date _tmpCreationDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __dateConverter.toDate(_tmp);
            final boolean _tmpFreeTransferRemaining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFreeTransferRemaining);
            _tmpFreeTransferRemaining = _tmp_1 != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfile_id;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfile_id = null;
            } else {
              _tmpProfile_id = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final boolean _tmpOnThisSupport;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnThisSupport);
            _tmpOnThisSupport = _tmp_2 != 0;
            final int _tmpRemainingTickets;
            _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
            final Integer _tmpRemainingValidations;
            if (_cursor.isNull(_cursorIndexOfRemainingValidations)) {
              _tmpRemainingValidations = null;
            } else {
              _tmpRemainingValidations = _cursor.getInt(_cursorIndexOfRemainingValidations);
            }
            final boolean _tmpShowNotification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowNotification);
            _tmpShowNotification = _tmp_3 != 0;
            final Date _tmpStartDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.toDate(_tmp_4);
            final StatusType _tmpStatus;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __statusTypeConverter.toType(_tmp_5);
            final ValidationTypeEntity _tmpValidationMethod;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfValidationMethod)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfValidationMethod);
            }
            _tmpValidationMethod = __validationTypeConverter.toType(_tmp_6);
            final VerificationTypeEntity _tmpVerificationMethod;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVerificationMethod)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVerificationMethod);
            }
            _tmpVerificationMethod = __verificationTypeConverter.toType(_tmp_7);
            final int _tmpActiveTickets;
            _tmpActiveTickets = _cursor.getInt(_cursorIndexOfActiveTickets);
            final Integer _tmpDelayBeforeChange;
            if (_cursor.isNull(_cursorIndexOfDelayBeforeChange)) {
              _tmpDelayBeforeChange = null;
            } else {
              _tmpDelayBeforeChange = _cursor.getInt(_cursorIndexOfDelayBeforeChange);
            }
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final ProductEntity _tmpProduct;
            // The product is null under the same all-NULL test as in findAll.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfMaxNumberOfProduct) && _cursor.isNull(_cursorIndexOfMinNumberOfProduct) && _cursor.isNull(_cursorIndexOfOrderForDisplay) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImgUrl) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfMultiValidationEnabled) && _cursor.isNull(_cursorIndexOfNumberOfTickets) && _cursor.isNull(_cursorIndexOfOfflineValidationEnabled) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfValidationEnabled) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpProduct = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final int _tmpMaxNumberOfProduct;
              _tmpMaxNumberOfProduct = _cursor.getInt(_cursorIndexOfMaxNumberOfProduct);
              final int _tmpMinNumberOfProduct;
              _tmpMinNumberOfProduct = _cursor.getInt(_cursorIndexOfMinNumberOfProduct);
              final int _tmpOrderForDisplay;
              _tmpOrderForDisplay = _cursor.getInt(_cursorIndexOfOrderForDisplay);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImgUrl;
              if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final boolean _tmpMultiValidationEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfMultiValidationEnabled);
              _tmpMultiValidationEnabled = _tmp_8 != 0;
              final int _tmpNumberOfTickets;
              _tmpNumberOfTickets = _cursor.getInt(_cursorIndexOfNumberOfTickets);
              final boolean _tmpOfflineValidationEnabled;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineValidationEnabled);
              _tmpOfflineValidationEnabled = _tmp_9 != 0;
              final ProductType _tmpProductType;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfProductType);
              }
              _tmpProductType = __productTypeConverter.toType(_tmp_10);
              final boolean _tmpValidationEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfValidationEnabled);
              _tmpValidationEnabled = _tmp_11 != 0;
              final Date _tmpDateCreated;
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfDateCreated);
              }
              _tmpDateCreated = __dateConverter.toDate(_tmp_12);
              final String _tmpProviderId;
              if (_cursor.isNull(_cursorIndexOfProviderId)) {
                _tmpProviderId = null;
              } else {
                _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
              }
              final PriceIncludingTaxes _tmpPriceIncludingTaxes;
              // The price is null under the same rule as in findAll: both price columns NULL.
              if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpPriceIncludingTaxes = null;
              } else {
                final int _tmpAmount;
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmpCurrency = null;
                } else {
                  _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                _tmpPriceIncludingTaxes = new PriceIncludingTaxes(_tmpAmount,_tmpCurrency);
              }
              // The constructor argument order is the same as in findAll, with the price before
              // productType.
              _tmpProduct = new ProductEntity(_tmpId_1,_tmpMaxNumberOfProduct,_tmpMinNumberOfProduct,_tmpOrderForDisplay,_tmpDescription,_tmpImgUrl,_tmpLabel,_tmpMultiValidationEnabled,_tmpNumberOfTickets,_tmpOfflineValidationEnabled,_tmpPriceIncludingTaxes,_tmpProductType,_tmpValidationEnabled,_tmpDateCreated,_tmpProviderId);
            }
            _item = new ContractEntity(_tmpCreationDate,_tmpFreeTransferRemaining,_tmpId,_tmpUser_id,_tmpProfile_id,_tmpOnThisSupport,_tmpProduct,_tmpRemainingTickets,_tmpRemainingValidations,_tmpShowNotification,_tmpStartDate,_tmpStatus,_tmpValidationMethod,_tmpVerificationMethod,_tmpActiveTickets,_tmpDelayBeforeChange,_tmpQrCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays bound for the next emission.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object findOne(final int userId, final Long profileId, final int id,
      Continuation<? super ContractEntity> continuation) {
    // The placeholders run contract_id, user_id, profile_id, so the id is bound first even though
    // it is the method's last numeric parameter. Example: userId 7, profileId null, id 12 binds
    // 12, 7, NULL.
    final String _sql = "Select * from eticket_contracts where contract_id = ? AND user_id = ? AND profile_id IS ?";
    // The query is pooled and sized for three arguments, and it is released in the finally block
    // of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (profileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, profileId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A plain read, like findAll, with a cancellation signal tied to the caller's coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ContractEntity>() {
      @Override
      public ContractEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name here as well, and a missing one throws before any row is
          // read.
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
          final int _cursorIndexOfFreeTransferRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTransferRemaining");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfOnThisSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "onThisSupport");
          final int _cursorIndexOfRemainingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTickets");
          final int _cursorIndexOfRemainingValidations = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingValidations");
          final int _cursorIndexOfShowNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "showNotification");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfValidationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "validationMethod");
          final int _cursorIndexOfVerificationMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "verificationMethod");
          final int _cursorIndexOfActiveTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTickets");
          final int _cursorIndexOfDelayBeforeChange = CursorUtil.getColumnIndexOrThrow(_cursor, "delayBeforeChange");
          final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfMaxNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "maxNumberOfProduct");
          final int _cursorIndexOfMinNumberOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "minNumberOfProduct");
          final int _cursorIndexOfOrderForDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "orderForDisplay");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfMultiValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "multiValidationEnabled");
          final int _cursorIndexOfNumberOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfTickets");
          final int _cursorIndexOfOfflineValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineValidationEnabled");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
          final int _cursorIndexOfValidationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "validationEnabled");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final ContractEntity _result;
          // Only the first row is read, and any further matches are ignored. With no row, the
          // result stays null.
          if(_cursor.moveToFirst()) {
            final Date _tmpCreationDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = __dateConverter.toDate(_tmp);
            final boolean _tmpFreeTransferRemaining;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFreeTransferRemaining);
            _tmpFreeTransferRemaining = _tmp_1 != 0;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpUser_id;
            _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpProfile_id;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfile_id = null;
            } else {
              _tmpProfile_id = _cursor.getLong(_cursorIndexOfProfileId);
            }
            final boolean _tmpOnThisSupport;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnThisSupport);
            _tmpOnThisSupport = _tmp_2 != 0;
            final int _tmpRemainingTickets;
            _tmpRemainingTickets = _cursor.getInt(_cursorIndexOfRemainingTickets);
            final Integer _tmpRemainingValidations;
            if (_cursor.isNull(_cursorIndexOfRemainingValidations)) {
              _tmpRemainingValidations = null;
            } else {
              _tmpRemainingValidations = _cursor.getInt(_cursorIndexOfRemainingValidations);
            }
            final boolean _tmpShowNotification;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShowNotification);
            _tmpShowNotification = _tmp_3 != 0;
            final Date _tmpStartDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __dateConverter.toDate(_tmp_4);
            final StatusType _tmpStatus;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = __statusTypeConverter.toType(_tmp_5);
            final ValidationTypeEntity _tmpValidationMethod;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfValidationMethod)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfValidationMethod);
            }
            _tmpValidationMethod = __validationTypeConverter.toType(_tmp_6);
            final VerificationTypeEntity _tmpVerificationMethod;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfVerificationMethod)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfVerificationMethod);
            }
            _tmpVerificationMethod = __verificationTypeConverter.toType(_tmp_7);
            final int _tmpActiveTickets;
            _tmpActiveTickets = _cursor.getInt(_cursorIndexOfActiveTickets);
            final Integer _tmpDelayBeforeChange;
            if (_cursor.isNull(_cursorIndexOfDelayBeforeChange)) {
              _tmpDelayBeforeChange = null;
            } else {
              _tmpDelayBeforeChange = _cursor.getInt(_cursorIndexOfDelayBeforeChange);
            }
            final String _tmpQrCode;
            if (_cursor.isNull(_cursorIndexOfQrCode)) {
              _tmpQrCode = null;
            } else {
              _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
            }
            final ProductEntity _tmpProduct;
            // The product is built under the same all-NULL test as the list readers.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfMaxNumberOfProduct) && _cursor.isNull(_cursorIndexOfMinNumberOfProduct) && _cursor.isNull(_cursorIndexOfOrderForDisplay) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfImgUrl) && _cursor.isNull(_cursorIndexOfLabel) && _cursor.isNull(_cursorIndexOfMultiValidationEnabled) && _cursor.isNull(_cursorIndexOfNumberOfTickets) && _cursor.isNull(_cursorIndexOfOfflineValidationEnabled) && _cursor.isNull(_cursorIndexOfProductType) && _cursor.isNull(_cursorIndexOfValidationEnabled) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfProviderId) && _cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpProduct = null;
            } else {
              final int _tmpId_1;
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
              final int _tmpMaxNumberOfProduct;
              _tmpMaxNumberOfProduct = _cursor.getInt(_cursorIndexOfMaxNumberOfProduct);
              final int _tmpMinNumberOfProduct;
              _tmpMinNumberOfProduct = _cursor.getInt(_cursorIndexOfMinNumberOfProduct);
              final int _tmpOrderForDisplay;
              _tmpOrderForDisplay = _cursor.getInt(_cursorIndexOfOrderForDisplay);
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final String _tmpImgUrl;
              if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              final String _tmpLabel;
              if (_cursor.isNull(_cursorIndexOfLabel)) {
                _tmpLabel = null;
              } else {
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
              }
              final boolean _tmpMultiValidationEnabled;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfMultiValidationEnabled);
              _tmpMultiValidationEnabled = _tmp_8 != 0;
              final int _tmpNumberOfTickets;
              _tmpNumberOfTickets = _cursor.getInt(_cursorIndexOfNumberOfTickets);
              final boolean _tmpOfflineValidationEnabled;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfOfflineValidationEnabled);
              _tmpOfflineValidationEnabled = _tmp_9 != 0;
              final ProductType _tmpProductType;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfProductType)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfProductType);
              }
              _tmpProductType = __productTypeConverter.toType(_tmp_10);
              final boolean _tmpValidationEnabled;
              final int _tmp_11;
              _tmp_11 = _cursor.getInt(_cursorIndexOfValidationEnabled);
              _tmpValidationEnabled = _tmp_11 != 0;
              final Date _tmpDateCreated;
              final Long _tmp_12;
              if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                _tmp_12 = null;
              } else {
                _tmp_12 = _cursor.getLong(_cursorIndexOfDateCreated);
              }
              _tmpDateCreated = __dateConverter.toDate(_tmp_12);
              final String _tmpProviderId;
              if (_cursor.isNull(_cursorIndexOfProviderId)) {
                _tmpProviderId = null;
              } else {
                _tmpProviderId = _cursor.getString(_cursorIndexOfProviderId);
              }
              final PriceIncludingTaxes _tmpPriceIncludingTaxes;
              // The price is null only when both amount and currency are NULL, as in the list
              // readers.
              if (_cursor.isNull(_cursorIndexOfAmount) && _cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpPriceIncludingTaxes = null;
              } else {
                final int _tmpAmount;
                _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
                final String _tmpCurrency;
                if (_cursor.isNull(_cursorIndexOfCurrency)) {
                  _tmpCurrency = null;
                } else {
                  _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                }
                _tmpPriceIncludingTaxes = new PriceIncludingTaxes(_tmpAmount,_tmpCurrency);
              }
              _tmpProduct = new ProductEntity(_tmpId_1,_tmpMaxNumberOfProduct,_tmpMinNumberOfProduct,_tmpOrderForDisplay,_tmpDescription,_tmpImgUrl,_tmpLabel,_tmpMultiValidationEnabled,_tmpNumberOfTickets,_tmpOfflineValidationEnabled,_tmpPriceIncludingTaxes,_tmpProductType,_tmpValidationEnabled,_tmpDateCreated,_tmpProviderId);
            }
            // The entity is built with the same argument order as the list readers, with the
            // product seventh.
            _result = new ContractEntity(_tmpCreationDate,_tmpFreeTransferRemaining,_tmpId,_tmpUser_id,_tmpProfile_id,_tmpOnThisSupport,_tmpProduct,_tmpRemainingTickets,_tmpRemainingValidations,_tmpShowNotification,_tmpStartDate,_tmpStatus,_tmpValidationMethod,_tmpVerificationMethod,_tmpActiveTickets,_tmpDelayBeforeChange,_tmpQrCode);
          } else {
            // No matching row gives a null result instead of an exception, so callers must handle
            // null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when
          // decoding throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
