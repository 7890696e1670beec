package principal;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Form state and calculation for the consumables step. It covers equipment (LEO) and tank (LT)
 * cleaning products plus first-application (PRE) and post-application (POS) products, with their
 * consumption, costs and container counts.
 */
public class Passo9Consumiveis_Antigo extends ControlePrincipal implements
		ActionListener{
	JTextField tfPrecoLitro;
	JTextField tfFaturamentoMensal, tfFaturamentoAnual, tfConsumoDAlcamaxLEO, tfConsumoDAcidmaxLEO,
	tfConsumoDSanitmaxLEO, tfConsumoDCleanmaxLEO;
	JSpinner spQuantVacas, spQuantOrdenhasDia, spProducaoMensal, spQuantAguaEquipamento, spQuantAguaTanque;
	JTextField tfConsumoDAlcamaxLT, tfConsumoDAcidmaxLT,
	tfConsumoDSanitmaxLT, tfConsumoDCleanmaxLT;
	JTextField tfCustoMAlcamaxLEO, tfCustoMAcidmaxLEO, tfCustoMSanitmaxLEO, tfCustoMCleanmaxLEO, tfSubTotalLEO;
	JTextField tfCustoMAlcamaxLT, tfCustoMAcidmaxLT, tfCustoMSanitmaxLT, tfCustoMCleanmaxLT, tfSubTotalLT;
	/**
	 * Equipment frequencies are per week and are divided by 7 below. The tank frequencies on the
	 * next line are per month and are divided by 30 for the daily figure.
	 */
	JSpinner spFreqAlcamaxLEO, spFreqAcidmaxLEO, spFreqSanitmaxLEO, spFreqCleanmaxLEO;
	JSpinner spFreqAlcamaxLT, spFreqAcidmaxLT, spFreqSanitmaxLT, spFreqCleanmaxLT;
	JTextField tfConsumoMAlcamaxLEO, tfConsumoMAcidmaxLEO, tfConsumoMSanitmaxLEO, tfConsumoMCleanmaxLEO;
	JTextField tfConsumoMAlcamaxLT, tfConsumoMAcidmaxLT, tfConsumoMSanitmaxLT, tfConsumoMCleanmaxLT;
	JTextField tfConsumoDBlueFoamPRE, tfConsumoMBlueFoamPRE, tfCustoMBlueFoamPRE, tfConsumoDGreenFoamPRE, tfConsumoMGreenFoamPRE, tfCustoMGreenFoamPRE, tfSubTotalPRE; //primeira aplicacao
	JTextField tfConsumoDLactoVetGreenPOS, tfConsumoDLactoVetPOS, tfConsumoDBioMilkPOS, tfConsumoMLactoVetGreenPOS, tfConsumoMLactoVetPOS, tfConsumoMBioMilkPOS, tfCustoMLactoVetGreenPOS, tfCustoMLactoVetPOS, tfCustoMBioMilkPOS, tfSubTotalPOS; //pos aplicacao
	JComboBox<String> cbDosagemAlcamaxLEO, cbDosagemAcidmaxLEO, cbDosagemSanitmaxLEO, cbDosagemCleanmaxLEO; //dosagens Uso equipamento
	JComboBox<String> cbDosagemAlcamaxLT, cbDosagemAcidmaxLT, cbDosagemSanitmaxLT, cbDosagemCleanmaxLT; //dosagens Limpesa tanque
	JComboBox<String> cbDosagemBlueFoamPRE, cbDosagemGreenFoamPRE, cbDosagemLactoVetGreenPOS, cbDosagemLactoVetPOS, cbDosagemBioMilkPOS; //dosagens Primeira e Pos Aplicacao
	JTable tbTotalGastos;
	JSpinner spPeriodo, spQuantAlcamax, spQuantAcidmax, spQuantSanitmax, spQuantCleanmax, spQuantBlueFoam, spQuantGreenFoam, spQuantLactoVetGreen, spQuantLactoVet, spQuantBioMilk;
	JComboBox<String> cbGaloesAlcamax, cbGaloesAcidmax,
	cbGaloesSanitmax, cbGaloesCleanmax, cbGaloesBlueFoam, cbGaloesGreenFoam, cbGaloesLactoVetGreen, cbGaloesLactoVet, cbGaloesBioMilk;

	/**
	 * Starts false, so calcularConsumiveis does nothing until this is set true.
	 */
	boolean flagCalcularConsumiveis = false;

	/**
	 * Recomputes every consumption, cost and container count from the form fields and writes the
	 * results back. Pass true when the milkings-per-day value changed, so the weekly equipment
	 * frequencies are reset from it first. Does nothing while flagCalcularConsumiveis is false.
	 */
	private void calcularConsumiveis(boolean flagOrdenhasDia) {
		try{
			if (!flagCalcularConsumiveis) return;

			// Both patterns give at most two decimals, drop trailing zeros, use no grouping and
			// round half-even. The separator follows the default locale.
			DecimalFormat df = new DecimalFormat("#.##");
			DecimalFormat dfValor = new DecimalFormat("#.##");

			// Spinner values go through toString and parseInt, so a non-integer value throws and
			// lands in the catch.
			int quantAnimais = Integer.parseInt(spQuantVacas.getValue().toString());
			int quantOrdenhasDia = Integer.parseInt(spQuantOrdenhasDia.getValue().toString());

			if(flagOrdenhasDia){//se ordenhasDia foi alterado
				// The flag is cleared while the weekly frequencies are rewritten, so any call that
				// reaches this method during those setValue calls returns at the first check
				// instead of recomputing halfway. It is set back before the reads below.
				flagCalcularConsumiveis = false;
				// The weekly frequency is milkings per day times 7, e.g. 2 milkings give 14.
				// Cleanmax keeps its own value.
				spFreqAlcamaxLEO.setValue(new String(quantOrdenhasDia*7+""));//7 dias semana
				spFreqAcidmaxLEO.setValue(new String(quantOrdenhasDia*7+""));//7 dias semana
				spFreqSanitmaxLEO.setValue(new String(quantOrdenhasDia*7+""));//7 dias semana
				flagCalcularConsumiveis = true;
			}

			int producaoMensal = Integer.parseInt(spProducaoMensal.getValue().toString());
			int quantAguaOrdenha = Integer.parseInt(spQuantAguaEquipamento.getValue().toString());
			int quantAguaTanque = Integer.parseInt(spQuantAguaTanque.getValue().toString());
			// Accepts either a comma or a point as the decimal separator.
			float precoLitro = Float.parseFloat(tfPrecoLitro.getText().replace(",", "."));
			// Revenue is rounded to two decimals by formatting and parsing it back. The comma is
			// swapped because DecimalFormat writes the default locale's decimal separator. E.g.
			// 10000 * 1.5 = 15000.0, and 12 months of that is 180000.0.
			double faturamentoMensal = Double.parseDouble(dfValor.format(producaoMensal * precoLitro).replace(",", "."));
			double faturamentoAnual =  Double.parseDouble(dfValor.format(faturamentoMensal * 12).replace(",", "."));

			// Products are read at every third index from 0 to 24, so produtosPassoAtual must keep
			// that order and hold at least 25 entries. Each value is divided by 5.0 and later
			// multiplied by the liters consumed, so it acts as a price per liter.
			double precoUNAlcamax = produtosPassoAtual.get(0).getValorUnitario()/5.0;
			double precoUNAcidmax = produtosPassoAtual.get(3).getValorUnitario()/5.0;
			double precoUNSanitmax = produtosPassoAtual.get(6).getValorUnitario()/5.0;
			double precoUNCleanmax = produtosPassoAtual.get(9).getValorUnitario()/5.0;
			double precoUNBlueFoam = produtosPassoAtual.get(12).getValorUnitario()/5.0;
			double precoUNGreenFoam = produtosPassoAtual.get(15).getValorUnitario()/5.0;
			double precoUNLactoVetGreen = produtosPassoAtual.get(18).getValorUnitario()/5.0;
			double precoUNLactoVet= produtosPassoAtual.get(21).getValorUnitario()/5.0;
			double precoUNBioMilk= produtosPassoAtual.get(24).getValorUnitario()/5.0;

			float dosagemAlcamaxLEO = Float.parseFloat(cbDosagemAlcamaxLEO.getSelectedItem().toString().replace(",", "."));
			float dosagemAcidmaxLEO = Float.parseFloat(cbDosagemAcidmaxLEO.getSelectedItem().toString().replace(",", "."));
			float dosagemSanitmaxLEO= Float.parseFloat(cbDosagemSanitmaxLEO.getSelectedItem().toString().replace(",", "."));
			float dosagemCleanmaxLEO= Float.parseFloat(cbDosagemCleanmaxLEO.getSelectedItem().toString().replace(",", "."));
			int freqAlcamaxLEO = Integer.parseInt(spFreqAlcamaxLEO.getValue().toString());
			int freqAcidmaxLEO = Integer.parseInt(spFreqAcidmaxLEO.getValue().toString());
			int freqSanitmaxLEO = Integer.parseInt(spFreqSanitmaxLEO.getValue().toString());
			int freqCleanmaxLEO = Integer.parseInt(spFreqCleanmaxLEO.getValue().toString());


			float dosagemAlcamaxLT = Float.parseFloat(cbDosagemAlcamaxLT.getSelectedItem().toString().replace(",", "."));
			float dosagemAcidmaxLT = Float.parseFloat(cbDosagemAcidmaxLT.getSelectedItem().toString().replace(",", "."));
			float dosagemSanitmaxLT = Float.parseFloat(cbDosagemSanitmaxLT.getSelectedItem().toString().replace(",", "."));
			float dosagemCleanmaxLT = Float.parseFloat(cbDosagemCleanmaxLT.getSelectedItem().toString().replace(",", "."));
			// Only the Alcamax tank frequency is read. It drives all four tank products, and the
			// other three tank spinners are overwritten with it further down.
			int freqAlcamaxLT = Integer.parseInt(spFreqAlcamaxLT.getValue().toString());

			float dosagemBlueFoamPRE = Float.parseFloat(cbDosagemBlueFoamPRE.getSelectedItem().toString().replace(",", "."));
			float dosagemGreenFoamPRE = Float.parseFloat(cbDosagemGreenFoamPRE.getSelectedItem().toString().replace(",", "."));

			float dosagemLactoVetGreenPOS = Float.parseFloat(cbDosagemLactoVetGreenPOS.getSelectedItem().toString().replace(",", "."));
			float dosagemLactoVetPOS = Float.parseFloat(cbDosagemLactoVetPOS.getSelectedItem().toString().replace(",", "."));

			float dosagemBioMilkPOS = Float.parseFloat(cbDosagemBioMilkPOS.getSelectedItem().toString().replace(",", "."));

			tfFaturamentoMensal.setText(faturamentoMensal+"");
			tfFaturamentoAnual.setText(faturamentoAnual+"");

			//LEO
			double custoMAlcamaxLEO = ((float)freqAlcamaxLEO/7)*((quantAguaOrdenha*dosagemAlcamaxLEO)/1000)*30*precoUNAlcamax;
			double custoMAcidmaxLEO = ((float)freqAcidmaxLEO/7)*((quantAguaOrdenha*dosagemAcidmaxLEO)/1000)*30*precoUNAcidmax;
			double custoMSanitmaxLEO = ((float)freqSanitmaxLEO/7)*((quantAguaOrdenha*dosagemSanitmaxLEO)/1000)*30*precoUNSanitmax;
			double custoMCleanmaxLEO = ((float)freqCleanmaxLEO/7)*((quantAguaOrdenha*dosagemCleanmaxLEO)/1000)*30*precoUNCleanmax;

			// Monthly equipment consumption is weekly frequency over 7 (washes per day), times
			// water times dosage over 1000, times 30 days. E.g. frequency 14, water 100, dosage 5
			// gives 2 * 0.5 * 30 = 30. The float cast keeps 10/7 from truncating to 1. The cost
			// lines above use the same expression times the unit price.
			double consumoMAlcamaxLEO = ((float)freqAlcamaxLEO/7)*((quantAguaOrdenha*dosagemAlcamaxLEO)/1000)*30;
			double consumoMAcidmaxLEO = ((float)freqAcidmaxLEO/7)*((quantAguaOrdenha*dosagemAcidmaxLEO)/1000)*30;
			double consumoMSanitmaxLEO = ((float)freqSanitmaxLEO/7)*((quantAguaOrdenha*dosagemSanitmaxLEO)/1000)*30;
			double consumoMCleanmaxLEO = ((float)freqCleanmaxLEO/7)*((quantAguaOrdenha*dosagemCleanmaxLEO)/1000)*30;

			// The daily figure is the same expression without the 30-day factor.
			tfConsumoDAlcamaxLEO.setText(df.format((quantAguaOrdenha*dosagemAlcamaxLEO)*((float)freqAlcamaxLEO/7)/1000));
			tfConsumoDAcidmaxLEO.setText(df.format((quantAguaOrdenha*dosagemAcidmaxLEO)*((float)freqAcidmaxLEO/7)/1000));
			tfConsumoDSanitmaxLEO.setText(df.format((quantAguaOrdenha*dosagemSanitmaxLEO)*((float)freqSanitmaxLEO/7)/1000));
			tfConsumoDCleanmaxLEO.setText(df.format((quantAguaOrdenha*dosagemCleanmaxLEO)*((float)freqCleanmaxLEO/7)/1000));

			tfConsumoMAlcamaxLEO.setText(df.format(consumoMAlcamaxLEO));
			tfConsumoMAcidmaxLEO.setText(df.format(consumoMAcidmaxLEO));
			tfConsumoMSanitmaxLEO.setText(df.format(consumoMSanitmaxLEO));
			tfConsumoMCleanmaxLEO.setText(df.format(consumoMCleanmaxLEO));

			tfCustoMAlcamaxLEO.setText(dfValor.format(custoMAlcamaxLEO));
			tfCustoMAcidmaxLEO.setText(dfValor.format(custoMAcidmaxLEO));
			tfCustoMSanitmaxLEO.setText(dfValor.format(custoMSanitmaxLEO));
			tfCustoMCleanmaxLEO.setText(dfValor.format(custoMCleanmaxLEO));
			tfSubTotalLEO.setText(dfValor.format(custoMAlcamaxLEO+custoMAcidmaxLEO+custoMSanitmaxLEO+custoMCleanmaxLEO));

			//LT

			double custoMAlcamaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAlcamaxLT/1000)*precoUNAlcamax;
			double custoMAcidmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAcidmaxLT/1000)*precoUNAcidmax;
			double custoMSanitmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemSanitmaxLT/1000)*precoUNSanitmax;
			double custoMCleanmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemCleanmaxLT/1000)*precoUNCleanmax;

			// The tank frequency counts washes per month, not per week. E.g. frequency 15, tank
			// water 200, dosage 10 gives 15 * 2 = 30 a month, and the daily field below divides by
			// 30, giving 1.
			double consumoMAlcamaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAlcamaxLT/1000);
			double consumoMAcidmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemAcidmaxLT/1000);
			double consumoMSanitmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemSanitmaxLT/1000);
			double consumoMCleanmaxLT = freqAlcamaxLT*((float)quantAguaTanque*dosagemCleanmaxLT/1000);

			// The other tank spinners mirror the Alcamax value so they show the frequency that was
			// actually used.
			spFreqAcidmaxLT.setValue(new String(freqAlcamaxLT+""));
			spFreqSanitmaxLT.setValue(new String(freqAlcamaxLT+""));
			spFreqCleanmaxLT.setValue(new String(freqAlcamaxLT+""));

			tfConsumoDAlcamaxLT.setText(df.format((quantAguaTanque*dosagemAlcamaxLT)*((float)freqAlcamaxLT/30)/1000));
			tfConsumoDAcidmaxLT.setText(df.format((quantAguaTanque*dosagemAcidmaxLT)*((float)freqAlcamaxLT/30)/1000));
			tfConsumoDSanitmaxLT.setText(df.format((quantAguaTanque*dosagemSanitmaxLT)*((float)freqAlcamaxLT/30)/1000));
			tfConsumoDCleanmaxLT.setText(df.format((quantAguaTanque*dosagemCleanmaxLT)*((float)freqAlcamaxLT/30)/1000));

			tfConsumoMAlcamaxLT.setText(df.format(consumoMAlcamaxLT));
			tfConsumoMAcidmaxLT.setText(df.format(consumoMAcidmaxLT));
			tfConsumoMSanitmaxLT.setText(df.format(consumoMSanitmaxLT));
			tfConsumoMCleanmaxLT.setText(df.format(consumoMCleanmaxLT));

			tfCustoMAlcamaxLT.setText(dfValor.format(custoMAlcamaxLT));
			tfCustoMAcidmaxLT.setText(dfValor.format(custoMAcidmaxLT));
			tfCustoMSanitmaxLT.setText(dfValor.format(custoMSanitmaxLT));
			tfCustoMCleanmaxLT.setText(dfValor.format(custoMCleanmaxLT));
			tfSubTotalLT.setText(dfValor.format(custoMAlcamaxLT+custoMAcidmaxLT+custoMSanitmaxLT+custoMCleanmaxLT));


			//PRIMEIRA APLICAO
			double custoMBlueFoam = (quantOrdenhasDia*quantAnimais)*dosagemBlueFoamPRE/1000*30*precoUNBlueFoam;
			double custoMGreenFoam = (quantOrdenhasDia*quantAnimais)*dosagemGreenFoamPRE/1000*30*precoUNGreenFoam;

			// PRE and POS products scale with milkings times animals. E.g. 2 milkings, 50 animals
			// and dosage 10 give 100 * 10 / 1000 = 1 a day, 30 a month.
			double consumoMBlueFoam = (quantOrdenhasDia*quantAnimais)*dosagemBlueFoamPRE/1000*30;
			double consumoMGreenFoam = (quantOrdenhasDia*quantAnimais)*dosagemGreenFoamPRE/1000*30;

			tfConsumoDBlueFoamPRE.setText(df.format((quantOrdenhasDia*quantAnimais)*((float)dosagemBlueFoamPRE)/1000));
			tfConsumoMBlueFoamPRE.setText(df.format(consumoMBlueFoam));
			tfCustoMBlueFoamPRE.setText(df.format(custoMBlueFoam));

			tfConsumoDGreenFoamPRE.setText(df.format((quantOrdenhasDia*quantAnimais)*((float)dosagemGreenFoamPRE)/1000));
			tfConsumoMGreenFoamPRE.setText(df.format(consumoMGreenFoam));
			tfCustoMGreenFoamPRE.setText(df.format(custoMGreenFoam));

			tfSubTotalPRE.setText(df.format(custoMBlueFoam+custoMGreenFoam));

			//POS APLICAO
			double custoMLactoVetGreen = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetGreenPOS/1000*30*precoUNLactoVetGreen;
			double custoMLactoVet = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetPOS/1000*30*precoUNLactoVet;
			double custoMBioMilk = (quantOrdenhasDia*quantAnimais)*dosagemBioMilkPOS/1000*30*precoUNBioMilk;

			double consumoMLactoVetGreen = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetGreenPOS/1000*30;
			double consumoMLactoVet = (quantOrdenhasDia*quantAnimais)*dosagemLactoVetPOS/1000*30;
			double consumoMBioMilk = (quantOrdenhasDia*quantAnimais)*dosagemBioMilkPOS/1000*30;

			tfConsumoDLactoVetGreenPOS.setText(df.format((quantOrdenhasDia*quantAnimais)*((float)dosagemLactoVetGreenPOS)/1000));
			tfConsumoMLactoVetGreenPOS.setText(df.format(consumoMLactoVetGreen));
			tfCustoMLactoVetGreenPOS.setText(df.format(custoMLactoVetGreen));

			tfConsumoDLactoVetPOS.setText(df.format((quantOrdenhasDia*quantAnimais)*((float)dosagemLactoVetPOS)/1000));
			tfConsumoMLactoVetPOS.setText(df.format(consumoMLactoVet));
			tfCustoMLactoVetPOS.setText(df.format(custoMLactoVet));

			tfConsumoDBioMilkPOS.setText(df.format((quantOrdenhasDia*quantAnimais)*((float)dosagemBioMilkPOS)/1000));
			tfConsumoMBioMilkPOS.setText(df.format(consumoMBioMilk));
			tfCustoMBioMilkPOS.setText(df.format(custoMBioMilk));

			tfSubTotalPOS.setText(df.format(custoMLactoVetGreen+custoMLactoVet+custoMBioMilk));

			//custos mensais produtos
			if (faturamentoMensal == 0) faturamentoMensal = 1; //evitar divisao por zero

			// Table layout: rows 0 to 8 are the nine products, with equipment and tank costs
			// summed for the first four, and row 10 is the total; row 9 is never written. Columns
			// 1 to 4 hold the monthly cost times 1, 3, 6 and 12. Column 5 is the share of monthly
			// revenue, e.g. 300 / 15000 * 100 = 2%. With zero revenue the divisor is 1 here, so
			// column 5 then shows the cost times 100, while the revenue fields already show 0.
			tbTotalGastos.setValueAt(dfValor.format(custoMAlcamaxLEO+custoMAlcamaxLT),0,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMAcidmaxLEO+custoMAcidmaxLT),1,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMSanitmaxLEO+custoMSanitmaxLT),2,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMCleanmaxLEO+custoMCleanmaxLT),3,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam),4,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam),5,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen),6,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet),7,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk),8,1);
			tbTotalGastos.setValueAt(dfValor.format(custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk),10,1);

			//custos trimestrais produtos
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT)*3),0,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMAcidmaxLEO+custoMAcidmaxLT)*3),1,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMSanitmaxLEO+custoMSanitmaxLT)*3),2,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMCleanmaxLEO+custoMCleanmaxLT)*3),3,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam*3),4,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam*3),5,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen*3),6,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet*3),7,2);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk*3),8,2);
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)*3),10,2);

			//custos semestrais produtos
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT)*6),0,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMAcidmaxLEO+custoMAcidmaxLT)*6),1,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMSanitmaxLEO+custoMSanitmaxLT)*6),2,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMCleanmaxLEO+custoMCleanmaxLT)*6),3,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam*6),4,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam*6),5,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen*6),6,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet*6),7,3);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk*6),8,3);
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)*6),10,3);

			//custos anuais produtos
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT)*12),0,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMAcidmaxLEO+custoMAcidmaxLT)*12),1,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMSanitmaxLEO+custoMSanitmaxLT)*12),2,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMCleanmaxLEO+custoMCleanmaxLT)*12),3,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMBlueFoam*12),4,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMGreenFoam*12),5,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVetGreen*12),6,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMLactoVet*12),7,4);
			tbTotalGastos.setValueAt(dfValor.format(custoMBioMilk*12),8,4);
			tbTotalGastos.setValueAt(dfValor.format((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)*12),10,4);

			//percentual do faturamento mensal
			tbTotalGastos.setValueAt((dfValor.format(((custoMAlcamaxLEO+custoMAlcamaxLT)/faturamentoMensal)*100))+"%",0,5);
			tbTotalGastos.setValueAt((dfValor.format(((custoMAcidmaxLEO+custoMAcidmaxLT)/faturamentoMensal)*100))+"%",1,5);
			tbTotalGastos.setValueAt((dfValor.format(((custoMSanitmaxLEO+custoMSanitmaxLT)/faturamentoMensal)*100))+"%",2,5);
			tbTotalGastos.setValueAt((dfValor.format(((custoMCleanmaxLEO+custoMCleanmaxLT)/faturamentoMensal)*100))+"%",3,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMBlueFoam/faturamentoMensal)*100))+"%",4,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMGreenFoam/faturamentoMensal)*100))+"%",5,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMLactoVetGreen/faturamentoMensal)*100))+"%",6,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMLactoVet/faturamentoMensal)*100))+"%",7,5);
			tbTotalGastos.setValueAt((dfValor.format((custoMBioMilk/faturamentoMensal)*100))+"%",8,5);
			tbTotalGastos.setValueAt((dfValor.format(((custoMAlcamaxLEO+custoMAlcamaxLT+custoMAcidmaxLEO+custoMAcidmaxLT+custoMSanitmaxLEO+custoMSanitmaxLT+custoMCleanmaxLEO+custoMCleanmaxLT+custoMBlueFoam+custoMGreenFoam+custoMLactoVetGreen+custoMLactoVet+custoMBioMilk)/faturamentoMensal)*100))+"%",10,5);

			//CALCULAR QUANTIDADES DE PRODUTOS POR VASILHAMES
			int meses = Integer.parseInt(spPeriodo.getValue().toString());

			// Container size comes from the combo index: 1 gives 20, 2 gives 50, and any other
			// index, including -1 with nothing selected, keeps 5. The combo entries must stay in
			// that order.
			int ltAlcamax = 5, ltAcidmax = 5, ltSanitmax = 5, ltCleanmax = 5,ltBluefoam = 5, ltGreenfoam = 5, ltLactovetgreen = 5, ltLactovet = 5, ltBioMilk = 5;

			if(cbGaloesAlcamax.getSelectedIndex() == 1)ltAlcamax = 20; if(cbGaloesAlcamax.getSelectedIndex() == 2)ltAlcamax = 50;
			if(cbGaloesAcidmax.getSelectedIndex() == 1)ltAcidmax = 20; if(cbGaloesAcidmax.getSelectedIndex() == 2)ltAcidmax = 50;
			if(cbGaloesSanitmax.getSelectedIndex() == 1)ltSanitmax = 20; if(cbGaloesSanitmax.getSelectedIndex() == 2)ltSanitmax = 50;
			if(cbGaloesCleanmax.getSelectedIndex() == 1)ltCleanmax = 20; if(cbGaloesCleanmax.getSelectedIndex() == 2)ltCleanmax = 50;
			if(cbGaloesBlueFoam.getSelectedIndex() == 1)ltBluefoam = 20; if(cbGaloesBlueFoam.getSelectedIndex() == 2)ltBluefoam = 50;
			if(cbGaloesGreenFoam.getSelectedIndex() == 1)ltGreenfoam = 20; if(cbGaloesGreenFoam.getSelectedIndex() == 2)ltGreenfoam = 50;
			if(cbGaloesLactoVetGreen.getSelectedIndex() == 1)ltLactovetgreen = 20; if(cbGaloesLactoVetGreen.getSelectedIndex() == 2)ltLactovetgreen = 50;
			if(cbGaloesLactoVet.getSelectedIndex() == 1)ltLactovet = 20; if(cbGaloesLactoVet.getSelectedIndex() == 2)ltLactovet = 50;
			if(cbGaloesBioMilk.getSelectedIndex() == 1)ltBioMilk = 20; if(cbGaloesBioMilk.getSelectedIndex() == 2)ltBioMilk = 50;

			// Containers needed over the chosen months, rounded up. E.g. 30 a month for 3 months
			// in 20 L containers is 4.5, so 5 is set, while an exact 4.0 stays 4. The cast
			// truncates, so this is a round-up only for non-negative values.
			double galoesAlcamax = ((consumoMAlcamaxLEO+consumoMAlcamaxLT)*meses)/ltAlcamax;
			if (galoesAlcamax == Math.floor(galoesAlcamax) && !Double.isInfinite(galoesAlcamax))
			spQuantAlcamax.setValue(new String((int)galoesAlcamax+""));
			else spQuantAlcamax.setValue(new String((int)galoesAlcamax+1+""));

			double galoesAcidmax = ((consumoMAcidmaxLEO+consumoMAcidmaxLT)*meses)/ltAcidmax;
			if (galoesAcidmax == Math.floor(galoesAcidmax) && !Double.isInfinite(galoesAcidmax))
			spQuantAcidmax.setValue(new String((int)galoesAcidmax+""));
			else spQuantAcidmax.setValue(new String((int)galoesAcidmax+1+""));

			double galoesSanitmax = ((consumoMSanitmaxLEO+consumoMSanitmaxLT)*meses)/ltSanitmax;
			if (galoesSanitmax == Math.floor(galoesSanitmax) && !Double.isInfinite(galoesSanitmax))
			spQuantSanitmax.setValue(new String((int)galoesSanitmax+""));
			else spQuantSanitmax.setValue(new String((int)galoesSanitmax+1+""));

			double galoesCleanmax = ((consumoMCleanmaxLEO+consumoMCleanmaxLT)*meses)/ltCleanmax;
			if (galoesCleanmax == Math.floor(galoesCleanmax) && !Double.isInfinite(galoesCleanmax))
			spQuantCleanmax.setValue(new String((int)galoesCleanmax+""));
			else spQuantCleanmax.setValue(new String((int)galoesCleanmax+1+""));

			double galoesBlueFoam = (consumoMBlueFoam*meses)/ltBluefoam;
			if (galoesBlueFoam == Math.floor(galoesBlueFoam) && !Double.isInfinite(galoesBlueFoam))
			spQuantBlueFoam.setValue(new String((int)galoesBlueFoam+""));
			else spQuantBlueFoam.setValue(new String((int)galoesBlueFoam+1+""));

			double galoesGreenFoam = (consumoMGreenFoam*meses)/ltGreenfoam;
			if (galoesGreenFoam == Math.floor(galoesGreenFoam) && !Double.isInfinite(galoesGreenFoam))
			spQuantGreenFoam.setValue(new String((int)galoesGreenFoam+""));
			else spQuantGreenFoam.setValue(new String((int)galoesGreenFoam+1+""));

			double galoesLactoVetGreen = (consumoMLactoVetGreen*meses)/ltLactovetgreen;
			if (galoesLactoVetGreen == Math.floor(galoesLactoVetGreen) && !Double.isInfinite(galoesLactoVetGreen))
			spQuantLactoVetGreen.setValue(new String((int)galoesLactoVetGreen+""));
			else spQuantLactoVetGreen.setValue(new String((int)galoesLactoVetGreen+1+""));

			double galoesLactoVet = (consumoMLactoVet*meses)/ltLactovet;
			if (galoesLactoVet == Math.floor(galoesLactoVet) && !Double.isInfinite(galoesLactoVet))
			spQuantLactoVet.setValue(new String((int)galoesLactoVet+""));
			else spQuantLactoVet.setValue(new String((int)galoesLactoVet+1+""));

			double galoesBioMilk = (consumoMBioMilk*meses)/ltBioMilk;
			if (galoesBioMilk == Math.floor(galoesBioMilk) && !Double.isInfinite(galoesBioMilk))
			spQuantBioMilk.setValue(new String((int)galoesBioMilk+""));
			else spQuantBioMilk.setValue(new String((int)galoesBioMilk+1+""));


		}catch(Exception e){
			// Any failure, such as unparsable text, an empty combo or a short product list, is
			// only printed. Fields written before it keep their new values, and the rest keep
			// their old ones.
			e.printStackTrace();
		}
	}



}
