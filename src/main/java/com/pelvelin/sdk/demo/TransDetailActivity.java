/*
 * Shows the details of one finished card transaction handed over in an Intent, and on request
 * dumps its raw TLV records as text dialogs. onCreateView reads the TransactionData extra once
 * into transData, and every later handler reads that shared field. The card-number line, card
 * type, amount, date and a success or failure status are filled in from it. The receipt button
 * chains two dialogs: the EMV record built by getTransLog, then the Apple VAS record built by
 * getAppleLog. Each dialog is shown only if its byte array is present.
 */
package com.pelvelin.sdk.demo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelvelin.sdk.demo.base.BaseActivity;
import com.pelvelin.sdk.demo.data.TransactionData;
import com.pelvelin.sdk.demo.databinding.ActivityTransDetailBinding;
import com.pelvelin.sdk.demo.util.LocationUtils;
import com.pelvelin.sdk.demo.view.MaterialDialog;
import com.tordedex.financial.util.Utility;
import com.tordedex.financial.util.emv.AppleResult;
import com.tordedex.financial.util.emv.EmvCard;
import com.tordedex.financial.util.emv.EmvCardType;
import com.tordedex.financial.util.emv.ErrorCodeType;
import com.tordedex.financial.util.emv.tlv.BerTag;
import com.tordedex.financial.util.emv.tlv.BerTlv;
import com.tordedex.financial.util.emv.tlv.BerTlvParser;
import com.tordedex.financial.util.emv.tlv.BerTlvs;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Layout access goes through the binding field, and the transaction through transData. Both are
 * assigned before any click handler can run.
 */
public class TransDetailActivity extends BaseActivity<ActivityTransDetailBinding> implements View.OnClickListener {
    //Encrypt value for Transaction Log.
    private static final  String TAG_ENCRYPT_PAN = "DF32";
    private static final  String TAG_ENCRYPT_DATA = "DF37";
    private static final  String TAG_ENCRYPT_TRACK1_DATA = "DF30";
    private static final  String TAG_ENCRYPT_TRACK2_DATA = "DF31";
    private static final  String TAG_ENCRYPT_TRACK3_DATA = "DF36";
    private static final  String TAG_ENCRYPT_KSN = "DF34";
    private static final  String TAG_ENCRYPT_TRACK2_MAGSTRIPE_DATA = "DF35";
    //Encrypt mask
    private static final  String TAG_PAN_MASK = "DF33";
    private static final  String TAG_TRACK1_DATA_MASK = "DF41";
    private static final  String TAG_TRACK2_DATA_MASK = "DF42";
    private static final  String TAG_TRACK3_DATA_MASK = "DF43";

    /**
     * Intent extra key shared by startActivity, which writes the transaction, and onCreateView,
     * which reads it back under the same name.
     */
    private static final String START_EXTRA_DATA = "Data";
    private ActivityTransDetailBinding binding;
    private TransactionData transData;
    private final String TAG = TransDetailActivity.class.getSimpleName();
    /**
     * Holds at most the last six characters of the displayed card number. It starts empty and is
     * set only when a card number is found in onCreateView.
     */
    private String lastCardNumber = "";
    private LocationManager locationManager;
    private LocationListener locationListener;
    private Location location;

    /**
     * Entry point for callers. The transaction travels as an extra under START_EXTRA_DATA, so it
     * must be a type that onCreateView can cast back from getSerializableExtra.
     */
    public static void startActivity(Activity activity, TransactionData transactionData) {
        Intent intent = new Intent(activity, TransDetailActivity.class);
        intent.putExtra(START_EXTRA_DATA, transactionData);
        activity.startActivity(intent);
    }


    @Override
    public ActivityTransDetailBinding getContentViewBinding() {
        // The inflated binding is also kept in the field, because onCreateView and the click
        // handlers use it rather than a value passed in.
        binding = ActivityTransDetailBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // transData is dereferenced right away below, so this screen expects to be opened through
        // startActivity with the extra set.
        transData = (TransactionData) getIntent().getSerializableExtra(START_EXTRA_DATA);

        //Display parsed EMV record
        if (transData.getTransData() != null ) {
            // EmvCard works from the raw EMV bytes. The card number and holder name shown here
            // come from that record rather than from the TransactionData fields when the record
            // supplies them.
            EmvCard mCardNumber = new EmvCard(transData.getTransData());
            if(mCardNumber.getCardNumber() != null){
                binding.tvCardNumber.setText( Utility.formatCard( mCardNumber.getCardNumber() ,true ) );
                // Keeps only the tail of the number. For example, "1234567890123456" gives
                // "123456", while a four-character value like "1234" is kept whole.
                lastCardNumber = (mCardNumber.getCardNumber().length() >= 6) ? mCardNumber.getCardNumber().substring(mCardNumber.getCardNumber().length() - 6) : mCardNumber.getCardNumber();

            } else if (transData.getCardNumber() != null && !transData.getCardNumber().isEmpty()) {
                binding.tvCardNumber.setText( transData.getCardNumber() );
                lastCardNumber = (transData.getCardNumber().length() >= 6) ? transData.getCardNumber().substring(transData.getCardNumber().length() - 6) : transData.getCardNumber();

            }else {
                binding.tvCardNumber.setText("");
            }

            // Card type and holder name are filled only inside this branch, so a transaction
            // without EMV bytes leaves both views as the layout set them.
            binding.tvCardName.setText(EmvCardType.getCardType(transData.getCardType()));

            if(mCardNumber.getCardHolderName() != null){
                binding.tvPaidFrom.setText(mCardNumber.getCardHolderName());
            }
        }

        // The two amounts are added as ints before formatting. For example, 100 and 25 give the
        // string "125" passed to Utility.formatAmount, and any fraction is dropped by intValue.
        binding.tvAmount.setText(Utility.formatAmount( "" + (transData.getTransAmount().intValue()+transData.getTransAmountOther().intValue()) ));
        // The US locale keeps the AM/PM marker and digits the same on any device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
        binding.tvDate.setText(simpleDateFormat.format(transData.getTransDate().getTime()));

        // Suffix added to the status text below, so a VAS read shows as, for example, "Payment
        // Success (Apple Vas)".
        String from = (transData.getAppleVasData() != null) ? "(Apple Vas)" : "";

        // Result codes 1, 2, 4, 5 and 6 count as success. Every other value, such as 0 or 3, falls
        // to the failed branch.
        switch (transData.getTransResult()) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
                binding.tvStatus.setText("Payment Success "+from);
                binding.ivStatus.setImageResource(R.drawable.ic_success);
                break;

            default:
                binding.tvStatus.setText("Payment Failed "+from);
                binding.ivStatus.setImageResource(R.drawable.ic_failed);
                break;
        }

        // When VAS data exists, this overwrites any cardholder name set above with the VAS result
        // name.
        if(transData.getAppleVasData() != null){
            binding.tvPaidFrom.setText( "(Apple Vas) "+AppleResult.getVasErrorByCode(transData.getAppleVasResult()).name);
        }

        // The description is set from the same result code for both success and failure, so the
        // view is filled either way.
        binding.tvFailedDesc.setText(ErrorCodeType.getErrorCodeType(transData.getTransResult()));

        binding.tvPrintReceipt.setOnClickListener(this);
        binding.tvSignature.setOnClickListener(this);
        binding.btnCallback.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // With EMV bytes, the EMV dialog opens first and its confirm button leads on to the Apple
        // dialog. Without them, the Apple dialog is tried directly. With neither, nothing is
        // shown.
        if (view.getId() == R.id.tvPrintReceipt) {
            if(transData.getTransData() != null){
                onTransData();
                return;
            }
            onAppleData();

        }else if(view.getId() == R.id.tvSignature){
            MaterialDialog materialDialog = new MaterialDialog( this );
            // The dialog object is created on every tap, but a dialog is shown only when signature
            // data exists.
            if(transData.getSignatureData() != null){
                materialDialog.showBitmapDialog( transData.getSignatureData() );
            }

        }else if(view.getId() == R.id.btnCallback){
            finish();
        }
    }

    /**
     * The null check repeats the caller's. This keeps the method from passing null to getTransLog
     * if it is ever called from elsewhere.
     */
    private void onTransData(){
        if(transData.getTransData() == null){
            return;
        }

        MaterialDialog materialDialog = new MaterialDialog( this );
        // Confirm goes on to onAppleData, which returns silently if there is no VAS data. Cancel
        // ends the chain.
        materialDialog.showConfirmDialog("EMV", getTransLog( transData.getTransData() ), new MaterialDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                onAppleData();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void onAppleData(){

        if(transData.getAppleVasData() == null){
            return;
        }

        MaterialDialog materialDialog = new MaterialDialog( this );
        // Last dialog in the chain, so both buttons only close it.
        materialDialog.showConfirmDialog("Apple", getAppleLog(transData.getAppleVasData()), new MaterialDialog.OnConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
    }


    /**
     * Builds the EMV dialog text in two groups. Plain tags come first, followed by the encrypted
     * and masked tags listed in the constants above, whatever their order in the input.
     */
    private String getTransLog(byte[] transdata) {
        StringBuilder sb = new StringBuilder();

        BerTlvParser parser = new BerTlvParser();
        BerTlvs tlvs = parser.parse(transdata);

        // Two builders keep the grouping. Each tag is appended to one of them, and both are joined
        // only after the loop.
        StringBuilder plainValue = new StringBuilder();
        StringBuilder encryptValue = new StringBuilder();
        for (BerTlv tag : tlvs.getList()){
            // Encrypted tags print their value as hex, while the mask tags print it as text.
            switch (tag.getTag().getBerTagHex()){
                case TAG_ENCRYPT_PAN:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("PAN (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_PAN_MASK:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("PAN Mask").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getTextValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_ENCRYPT_DATA:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("EMV Data (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_ENCRYPT_TRACK1_DATA:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track1 Data (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_ENCRYPT_TRACK2_DATA:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track2 Data (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_ENCRYPT_TRACK3_DATA:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track3 Data (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_ENCRYPT_TRACK2_MAGSTRIPE_DATA:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track2 Magstripe Data (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_ENCRYPT_KSN:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("KSN (Encrypt)").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_TRACK1_DATA_MASK:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track1 Data Mask").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getTextValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_TRACK2_DATA_MASK:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track2 Data Mask").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getTextValue()));
                    encryptValue.append("\n");
                    break;

                case TAG_TRACK3_DATA_MASK:
                    encryptValue.append(String.format("Tag : %1$-6s ", tag.getTag().getBerTagHex()));
                    encryptValue.append("Track3 Data Mask").append("\n");
                    encryptValue.append(String.format("%s : %s ", "Value" , tag.getTextValue()));
                    encryptValue.append("\n");
                    break;

                // Any tag not in the constants lands here. A constructed tag lists its direct
                // children between ">>" and "<<" lines. Grandchildren are not walked separately;
                // each child prints through getHexValue.
                default:
                    if (tag.isConstructed()){
                        plainValue.append(String.format("Tag : %1$-9s >>", tag.getTag().getBerTagHex()));
                        plainValue.append("\n");
                        List<BerTlv> child = tag.getValues();
                        for (BerTlv childTlv : child){
                            // Two-character tags are padded to 9 columns and longer ones to 6. For
                            // example, "5A" fills "5A" plus seven spaces, and "9F02" gets two
                            // spaces.
                            if (childTlv.getTag().getBerTagHex().length() == 2){
                                plainValue.append(String.format("Tag : %1$-9s", childTlv.getTag().getBerTagHex()));
                            }else{
                                plainValue.append(String.format("Tag : %1$-6s", childTlv.getTag().getBerTagHex()));
                            }

                            // Tag "56" is the one tag in the plain group printed through
                            // getTextValue. Every other plain tag prints as hex.
                            if(childTlv.getTag().equals(new BerTag("56"))){
                                plainValue.append(String.format("%s : %s ", "Value" , childTlv.getTextValue()));
                            }else{
                                plainValue.append(String.format("%s : %s ", "Value" , childTlv.getHexValue()));
                            }
                            plainValue.append("\n");
                        }
                        plainValue.append(String.format("Tag : %1$-9s <<", tag.getTag().getBerTagHex()));
                        plainValue.append("\n");
                    } else {

                        if (tag.getTag().getBerTagHex().length() == 2){
                            plainValue.append(String.format("Tag : %1$-9s", tag.getTag().getBerTagHex()));
                        }else{
                            plainValue.append(String.format("Tag : %1$-6s", tag.getTag().getBerTagHex()));
                        }

                        if(tag.getTag().equals(new BerTag("56"))){
                            plainValue.append(String.format("%s : %s ", "Value" , tag.getTextValue()));
                        }else{
                            plainValue.append(String.format("%s : %s ", "Value" , tag.getHexValue()));
                        }
                        plainValue.append("\n");
                    }
            }
        }

        // This is the step that puts the plain tags ahead of the encrypted and mask group.
        sb.append(plainValue.toString());
        sb.append(encryptValue.toString());

        return sb.toString();
    }

    /**
     * Formats the VAS record. A DF01 entry is parsed again as its own TLV list, and only four
     * known inner tags are printed from it. Any other top-level tag is printed as its tag and hex
     * value.
     */
    private String getAppleLog(byte[] aplDecrypt) {
        StringBuilder sb = new StringBuilder();
        BerTlvParser parser = new BerTlvParser();
        BerTlvs tlvs = parser.parse(aplDecrypt);
        for (BerTlv tag : tlvs.getList()){
            // Each DF01 entry in the list is expanded separately, so repeated DF01 entries each
            // add their own lines.
            if(tag.getTag().equals( new BerTag("DF01"))){
                StringBuilder mobileToken = new StringBuilder();

                BerTlvParser parser1 = new BerTlvParser();
                // A new parser is used for the inner bytes. Inner tags not looked up below do not
                // appear in the output.
                BerTlvs tlvs1 = parser1.parse(tag.getBytesValue());

                BerTlv tagMerchantId = tlvs1.find( new BerTag("9F25") );
                if (tagMerchantId != null) {
                    sb.append(String.format("%10s : %s ", "Merchant Id" , tagMerchantId.getTextValue()));
                    sb.append("\n");
                }

                BerTlv tagVasResult = tlvs1.find( new BerTag("DF02") );
                if(tagVasResult != null){
                    // The hex string of DF02 is read with Integer.parseInt in base 16, and that
                    // int is what AppleResult.getVasErrorByCode receives.
                    sb.append(String.format("%10s : %s ", "Get VAS Result" , AppleResult.getVasErrorByCode( Integer.parseInt(tagVasResult.getHexValue(), 16) )));
                    sb.append("\n");
                }

                BerTlv tagVasData = tlvs1.find( new BerTag("9F27") );
                if(tagVasData != null){
                    sb.append(String.format("%10s : %s ", "VAS Data", tagVasData.getTextValue()));
                    sb.append("\n");
                }

                BerTlv tagMobileToken = tlvs1.find( new BerTag("9F2A") );
                if(tagMobileToken != null){
                    mobileToken.append( tagMobileToken.getTextValue() );
                    sb.append(String.format("%10s : %s ", "Mobile Token", mobileToken.toString()));
                    sb.append("\n");
                }

            }else{
                // Here two-character tags are padded to 7 columns rather than the 9 used in
                // getTransLog.
                if (tag.getTag().getBerTagHex().length() == 2){
                    sb.append(String.format("Tag : %1$-7s", tag.getTag().getBerTagHex()));
                }else{
                    sb.append(String.format("Tag : %1$-6s", tag.getTag().getBerTagHex()));
                }

                sb.append(String.format("%10s : %s ", "Value" , tag.getHexValue()));
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 18 is the location permission request code
        if (requestCode == 18) {
            // An empty grantResults array, which Android passes when the request is interrupted,
            // is treated the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                LocationUtils.getInstance(this).requestLocation();
            } else {
                Toast.makeText(this,
                        "Location permission denied",
                        Toast.LENGTH_LONG).show();
            }
        }
    }



    /**
     * Only defers to the base class. No state is saved or released when the screen pauses.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
}
